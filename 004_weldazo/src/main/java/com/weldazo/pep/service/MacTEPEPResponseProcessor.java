/*
 * Reads datagrams from one socket in an endless loop, copies each into a fresh 128-byte array,
 * prints it and hands it to MacTEPEPHandler for parsing. The loop ends only when receive throws an
 * IOException, as happens when closeAllPEPSockets closes the socket. Every packet, response or
 * alarm, marks the PEP as installed.
 */
package com.weldazo.pep.service;

import com.weldazo.nativeresource.macx.MacTEPEPHandler;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

public class MacTEPEPResponseProcessor extends Thread
{
private DatagramSocket m_responseSocket;

	/**
	 * Caps each datagram; bytes beyond 128 in a longer datagram are discarded by receive.
	 */
	private static int buffer_size = 128;
	public static byte buffer[] = new byte[buffer_size];
	
	public MacTEPEPResponseProcessor(DatagramSocket aSocket)
	{
		m_responseSocket = aSocket;
		
	}

	public void run()
	{

		System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@In RUN method, listening on m_responseSocket ");
		try
		{
			while(true)
			{
				System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ Before reading response ");
				byte[] packetBuffer = new byte[buffer_size];
				DatagramPacket dp=new DatagramPacket(packetBuffer,packetBuffer.length);
				
				System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ Before receive");
				
				// Blocks until a datagram arrives on this socket.
				m_responseSocket.receive(dp);				
				
				System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ Before getData"+dp.getLength());
				// Guards the copy, e.g. a 40-byte packet copies 40 bytes and leaves indexes 40 to
				// 127 zero.
				int length = Math.min(dp.getLength(), buffer_size);
				// only the received bytes are kept; the rest of the array stays zero
				byte[] data = new byte[buffer_size];
				System.arraycopy(dp.getData(), dp.getOffset(), data, 0, length);
			
								
				System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ GOT RESPONSE, Numberof bytes got "+length);
				
				
				System.out.println("printing response");
				for(int x=0;x<length;x++)
				{
					System.out.println("*************************************Value in Byte " +x+" is "+data[x]);
				}
				System.out.println();
				// a full-size array is handed on, holding the received bytes followed by zeros
				processResponse(data);
			}

		}catch (IOException e)
		{
			e.printStackTrace();
		}

	}


	
	public void processResponse(byte[] strArr)
	{
		System.out.println("Array os &&&&&&&&&&"+strArr.length);
		
		// Set before parsing, so a received packet overrides a -1 left by updateSpoofing.
		MACPEPResponseUpdate.PEPInstalled = 1;
		MacTEPEPHandler.getMacTEPEPHandler().parseResponse(strArr);
	}

	
}
