/*
 * Streams a video from the URI string in the "path" extra, using the same spinner-until-prepared
 * flow as local playback, and closes itself when playback completes. findView wires the VideoView
 * and its three listeners, and it runs before the URI is set so the prepared and error callbacks
 * are in place. A null path shows an error toast, finishes, and skips both findView and playback.
 * On each resume, the study-time refresh service is started again when the application flags that
 * it needs a restart.
 */
package com.albeto.ycjy.ui.activity.videoplay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.service.RefreshStudyTimeService;
import com.albeto.ycjy.ui.R;

public class OnlineVideoPlayActivity extends Activity {

	private ProgressDialog mDialog;
	private VideoView play;
	private String path;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_video_play);
        
        mDialog=new ProgressDialog(this);
		mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mDialog.setMessage(getResources().getText(R.string.vedio_play_wait));
		
		Intent i = getIntent();
		path = i.getStringExtra("path");
		if(path == null){
			Toast.makeText(OnlineVideoPlayActivity.this, getResources().getString(R.string.play_path_error), Toast.LENGTH_SHORT).show();
			OnlineVideoPlayActivity.this.finish();
		} else {
				findView();
		}
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// 地址为空时播放器未初始化
				if (path == null) {
					return;
				}
			    mDialog.show();
			    // Uri.parse does not check the string; a bad address is reported through
			    // myErrorListener once the player tries to open it.
			    play.setVideoURI(Uri.parse(path)); 		
			}
		});

    } 
	
    private void findView() {
    	play = (VideoView) findViewById(R.id.online_video);
    	play.setMediaController(new MediaController(this)); 
    	play.setOnPreparedListener(myPreListener);
    	play.setOnErrorListener(myErrorListener);
    	play.setOnCompletionListener(myCompletionListener);
    }
	
	MediaPlayer.OnPreparedListener myPreListener = new MediaPlayer.OnPreparedListener() {
		
		@Override
		public void onPrepared(MediaPlayer mp) {
			if (mDialog.isShowing()){
				mDialog.dismiss();
			}
	    	mp.start();  
		}
	};

	MediaPlayer.OnErrorListener myErrorListener = new MediaPlayer.OnErrorListener() {
		
		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			if(mDialog.isShowing()){
				mDialog.dismiss();
			}
			Toast.makeText(OnlineVideoPlayActivity.this, getString(R.string.vedio_play_error), Toast.LENGTH_SHORT).show();
			return false;
		}
	};

	MediaPlayer.OnCompletionListener  myCompletionListener = new MediaPlayer.OnCompletionListener() {
		
		@Override
		public void onCompletion(MediaPlayer mp) {
			// Finishing on completion returns the user to the previous screen as soon as the video
			// ends.
			OnlineVideoPlayActivity.this.finish();
		}
	};
	
	@Override
	protected void onResume() {
		// 需要时重新启动RefreshStudyTimeService服务
		if(AlbetoApplication.getInstance().isRefreshStudyTimeServieRestart()){
			// The service is addressed by its action name, RefreshStudyTimeService.NAME, not by
			// its class.
			Intent i = new Intent(RefreshStudyTimeService.NAME);
	        startService(i);
		}
		super.onResume();
	}
}
