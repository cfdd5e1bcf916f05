/*
 * When the media player completes, restarts the activity's videoView, so playback repeats.
 */
package cn.vellanex.travel.activity;

import android.media.MediaPlayer;

class MusicLoopListener implements MediaPlayer.OnCompletionListener {
    MusicLoopListener(BB_TuCeng ma) {
		this.activity = ma;
	}

	final BB_TuCeng activity;

	@Override
    public void onCompletion(MediaPlayer mp) {
		activity.videoView.start();
	}
}
