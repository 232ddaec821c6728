/*
 * Plays the bundled ringout.wav once as a clip and blocks the caller for up to one second while it
 * starts; the line closes itself when playback stops.
 */
package com.weldazo.sht.service;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

public class ShutdownMusic {
	private Clip m_audioClip;

	private AudioInputStream ain = null;

	private File m_audioFile = null;

	/**
	 * to play the audio
	 * @throws UnsupportedAudioFileException
	 * @throws LineUnavailableException
	 * @throws IOException
	 */
	public void play() throws UnsupportedAudioFileException,
			LineUnavailableException, IOException {
		// Looks up the resource on the classpath first, then relative to the working directory.
		m_audioFile = new File("com/weldazo/sht/resource/sound/ringout.wav");
		URL resource = ShutdownMusic.class.getResource("/com/weldazo/sht/resource/sound/ringout.wav");
		try {
			synchronized (this) {
				ain = resource != null ? AudioSystem.getAudioInputStream(resource)
						: AudioSystem.getAudioInputStream(m_audioFile);
				m_audioClip = (Clip) AudioSystem.getLine(new DataLine.Info(
						Clip.class, ain.getFormat()));
				m_audioClip.open(ain);
				m_audioClip.addLineListener(new LineListener() {
					public void update(LineEvent event) {
						// Closing on STOP frees the audio line once the clip ends or is stopped,
						// without the caller having to close it.
						if (event.getType() == LineEvent.Type.STOP) {
							event.getLine().close();
						}
					}
				});
				m_audioClip.start();
				try {
					// wait releases this object's monitor and returns after about one second, or
					// earlier on notify or interrupt; the clip keeps playing after play returns,
					// because Clip.start does not block.
					this.wait(1000);
				} catch (InterruptedException e) {
					// ignore
				}
			}
		} catch (UnsupportedAudioFileException e) {
			// Format and line errors are rethrown with the codes SHT_0001 and SHT_0002 in place of
			// the original messages, while I/O errors are only printed.
			throw new UnsupportedAudioFileException("SHT_0001");
		} catch (LineUnavailableException e) {
			throw new LineUnavailableException("SHT_0002");
		} catch (IOException e) {
			System.out.println("ShutdownMusic.play()"+e.getMessage());
		} finally {
			// The clip has already loaded the stream's data in open, so closing the stream here
			// does not stop playback.
			if (ain != null) {
				ain.close();
			}
		}

	}

}
