/*
 * Converts between playback positions in milliseconds, seek bar progress on a 0 to 10000 scale,
 * and timer text.
 */
package com.lorvirio.android.muminun.Utility;

import unnamed.StringUtils;

/*
 * Handler of Song Functions which Can be used by Services
 * It has all the functions related to the Songs
 * like progress bar change while playing song, timer
 * of song etc..
 * */

public class MusicUtils {

    // 100% because progressbar max value is set to 10000
    public static final int MAX_PROGRESS = 10000;

	/**
	 * Function to get Progress percentage
	 * @param currentDuration
	 * @param totalDuration
	 * */
	public int getProgressSeekBar(long currentDuration, long totalDuration){
		// Example: 30000 of 120000 ms gives 0.25 * 10000 = 2500. A zero total yields NaN or
		// infinity, which intValue turns into 0 or Integer.MAX_VALUE.
		return Double.valueOf(((double)currentDuration / (double) totalDuration) * MAX_PROGRESS).intValue();
	}
	
	/**
	 * Function to change progress to timer
	 * @param progress
	 * @param totalDuration
	 * returns current duration in milliseconds
	 * */
	public int progressToTimer(int progress, int totalDuration) {
		int currentDuration;
		// The total is cut to whole seconds first, so the result is a whole number of seconds
		// expressed in ms. For example, progress 2500 of 61500 ms gives 61 s * 0.25 = 15.25,
		// truncated to 15 and returned as 15000.
		totalDuration = totalDuration / 1000;
		currentDuration = Double.valueOf(((double)progress / (double)MAX_PROGRESS) * (double) totalDuration).intValue();

		return currentDuration * 1000;
	}

    public String milliSecondsToTimer(long milliseconds) {
        // Convert total duration into time
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        String secondsString = seconds < 10 ? StringUtils.concatStringInt("0",seconds) : StringUtils.concatStringInt("",seconds);
        return (hours > 0 ? hours + ":" : "") + minutes + ":" + secondsString;

    }
}
