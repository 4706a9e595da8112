/*
 * Builds one sound pool on first use and loads the music and click samples into it. The music
 * loops on a single stream kept in m_bgmStream, so it is never started twice. Two separate flags
 * gate the music and the clicks.
 */
package com.gallaria.fb;

import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Menu music and the button click; both are on at start.
 */
public class GameSound {
	protected static SoundPool m_pool=null;
	protected static int m_bgm=0;
	protected static int m_click=0;
	protected static int m_bgmStream=0;
	protected static boolean m_isBGMOn=true;
	protected static boolean m_isSoundOn=true;

	protected static SoundPool Pool() {
		if(m_pool==null) {
			m_pool=new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
			// the music asked for before its sample has loaded starts once it has
			m_pool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				public void onLoadComplete(SoundPool pool, int sampleId, int status) {
					// Status 0 is a successful load. The click sample's completion also arrives
					// here and is ignored.
					if(sampleId==m_bgm && status==0) PlayMenuBGM();
				}
			});
			m_bgm=m_pool.load(FingerbalanceActivity.app, R.raw.bgm, 1);
			m_click=m_pool.load(FingerbalanceActivity.app, R.raw.click, 1);
		}
		return m_pool;
	}

	public static void PlayMenuBGM() {
		if(m_isBGMOn && m_bgmStream==0) {
			// A loop of -1 repeats forever. If the sample has not loaded yet, play returns 0,
			// which leaves m_bgmStream at 0 so the load listener can start the music.
			m_bgmStream=Pool().play(m_bgm, 1.0f, 1.0f, 1, -1, 1.0f);
		}
	}

	public static void PlaySfxBtnClick() {
		if(m_isSoundOn) {
			Pool().play(m_click, 1.0f, 1.0f, 1, 0, 1.0f);
		}
	}

	public static void TurnOnBMG() {
		m_isBGMOn=true;
		PlayMenuBGM();
	}

	public static void TurnOffBMG() {
		m_isBGMOn=false;
		if(m_bgmStream!=0) {
			Pool().stop(m_bgmStream);
			// Resetting to 0 lets a later TurnOnBMG or PlayMenuBGM start a new stream.
			m_bgmStream=0;
		}
	}

	public static void TurnOnSound() {
		m_isSoundOn=true;
	}

	public static void TurnOffSound() {
		m_isSoundOn=false;
	}

	public static boolean isBGMOn() {
		return m_isBGMOn;
	}

	public static boolean isSoundOn() {
		return m_isSoundOn;
	}
}
