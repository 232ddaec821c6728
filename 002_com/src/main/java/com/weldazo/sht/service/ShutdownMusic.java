/*
 * Plays a short WAV clip as the shutdown sound and holds the caller for about one second before
 * returning.
 */
package com.weldazo.sht.service;

import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

public class ShutdownMusic {

	private AudioInputStream ain = null;
	
	private File m_audioFile = null;
	
	private Clip m_audioClip;
	
	/** Plays music */
	public void play() throws UnsupportedAudioFileException,
			LineUnavailableException, IOException {

		// A relative path, resolved against the process working directory rather than the
		// classpath.
		m_audioFile = new File("com/weldazo/sht/resource/sound/ringout.wav");
		try {
			synchronized (this) {
				ain = AudioSystem.getAudioInputStream(m_audioFile);
				AudioFormat format = ain.getFormat();
				DataLine.Info info = new DataLine.Info(Clip.class, format);
				m_audioClip = (Clip) AudioSystem.getLine(info);
				m_audioClip.open(ain);
				m_audioClip.start();
				try {
					// Clip.start returns at once. Waiting on this object's monitor, which the
					// synchronized block holds, pauses for up to 1000 ms, and an interrupt just
					// ends the wait early.
					wait(1000);
				} catch (InterruptedException e) {
				}
			}
		} catch (UnsupportedAudioFileException uae) {
			// Format and line errors are rethrown with short codes in place of the original
			// messages. I/O errors are only printed, so play then returns normally.
			throw new UnsupportedAudioFileException("SHT_0001");
		} catch (LineUnavailableException lue) {
			throw new LineUnavailableException("SHT_0002");
		} catch (IOException ioe) {
			System.out.println("ShutdownMusic.play()" + ioe.getMessage());
		}
	}
}
