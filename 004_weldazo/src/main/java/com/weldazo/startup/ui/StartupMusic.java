/*
 * Plays a startup sound once when play is called. The sound is read from the classpath resource if
 * one exists, otherwise from a relative file path. It is loaded into a Clip that starts playing
 * without waiting. A listener closes the clip when playback stops, and audio errors are rethrown
 * with fixed code strings.
 */
package com.weldazo.startup.ui;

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

/**
 * @Description This class creates an objects for playing chunks of sounds.
 */
public class StartupMusic {

	private AudioInputStream ain = null;

	private Clip m_audioClip;

	private File m_audioFile = null;

	/***
	 * This method plays a music clip as audio clips.
	 * 
	 */
	public void play() throws UnsupportedAudioFileException,
			LineUnavailableException, IOException {
		// Looks up the resource on the classpath first, then relative to the working directory.
		m_audioFile = new File("com/weldazo/startup/resource/Start.WAV");
		// The leading slash resolves from the classpath root. A null result selects the file
		// fallback on the next line.
		URL resource = StartupMusic.class.getResource("/com/weldazo/startup/resource/Start.WAV");
		try {
			ain = resource != null ? AudioSystem.getAudioInputStream(resource)
					: AudioSystem.getAudioInputStream((m_audioFile));
			m_audioClip = (Clip) AudioSystem.getLine(new DataLine.Info(
					Clip.class, ain.getFormat()));
			m_audioClip.open(ain);
			// play returns while the clip is still playing, so the line is only released when it
			// reports STOP.
			m_audioClip.addLineListener(new LineListener() {
				public void update(LineEvent event) {
					if (event.getType() == LineEvent.Type.STOP) {
						event.getLine().close();
					}
				}
			});
			m_audioClip.start();
		} catch (UnsupportedAudioFileException e) {
			// Each failure is rethrown as the same exception type, with a fixed code as its only
			// message. The original exception is not attached.
			throw new UnsupportedAudioFileException("SHT_0001");
		} catch (LineUnavailableException e) {
			throw new LineUnavailableException("SHT_0002");
		} catch (IOException e) {
			throw new IOException("MMI_9005");
		} finally {
			// The clip has already taken its data in open, so closing the stream here does not end
			// playback.
			if (ain != null) {
				try {
					ain.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
