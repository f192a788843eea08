package com.ellenor.easygame.activity.auto;

import android.os.CountDownTimer;

/**
 * Wraps Android's CountDownTimer, which cannot be paused. Pausing cancels it, and start() builds a
 * new one from the last remainingMillis.
 */
public abstract class PausableCountDownTimer
{
	long totalMillis = 0;
	long interval = 0;
	long remainingMillis = 0;
	CountDownTimer timer = null;
	/**
	 * Starts true so the first start() creates and runs a timer.
	 */
	boolean paused = true;

	public PausableCountDownTimer(long millisInFuture, long countDownInterval) {
		totalMillis = millisInFuture;
		interval = countDownInterval;
		remainingMillis = totalMillis;
	}

	// Creates a timer over the remaining time, so start() resumes after pause()
	private void startTimer(){
		timer = new CountDownTimer(remainingMillis, interval)
		{
			@Override
			public void onFinish()
			{
				PausableCountDownTimer.this.onFinish();
			}

			@Override
			public void onTick(long millisUntilFinished)
			{
				// This is the resume point after a pause, so its precision is one tick. With a
				// 1000 ms interval, up to about a second can be replayed.
				remainingMillis = millisUntilFinished;
				PausableCountDownTimer.this.onTick(millisUntilFinished);
			}

		};
	}

	public abstract void onTick(long millisUntilFinished);
	public abstract void onFinish();

	public final void cancel() {
		// The timer is null until the first start(), so this check lets cancel() run before then.
		if (timer != null) {
			timer.cancel();
		}
		remainingMillis = 0;
	}

	public final synchronized PausableCountDownTimer start(){
		if(paused){
			startTimer();
			timer.start();
			paused = false;
		}
		return this;
	}

	public void pause() {
		// Throws if called twice in a row or before the first start().
		if (paused) {
			throw new IllegalStateException("CountDownTimerPausable is already in pause state, start counter before pausing it.");
		}
		timer.cancel();
		paused = true;
	}
}
