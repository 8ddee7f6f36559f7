/*
 * Plays a video file from the "path" extra in a VideoView with standard media controls. A spinner
 * dialog shows from when the path is set until the player reports it is prepared, and playback
 * starts at that point. An empty path shows an address-error toast and finishes the activity.
 * Errors dismiss the spinner and show a toast, and onDestroy dismisses it as well.
 */
package com.albeto.ycjy.ui.activity.videoplay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.albeto.ycjy.ui.R;

public class LocalVideoPlayActivity extends Activity {
	private ProgressDialog mDialog;
	private String path = "";
	private VideoView vv;
	
	protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
        setContentView(R.layout.local_video_play);
        
        mDialog=new ProgressDialog(this);
		mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mDialog.setMessage(getResources().getText(R.string.vedio_play_wait));
		
		Intent i = getIntent();
		path = i.getStringExtra("path");
		// 得到VideoView实例 
		vv = (VideoView)findViewById(R.id.local_video_play_vv);
		
		if(path.equals("")){
			Toast.makeText(LocalVideoPlayActivity.this, "地址错误",Toast.LENGTH_SHORT).show();
			LocalVideoPlayActivity.this.finish();
		}else{
			vv.setMediaController(new MediaController(this));  
		    vv.requestFocus();  
		    vv.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
		    @Override  
		    public void onPrepared(MediaPlayer mp) {  
		    	if (mDialog.isShowing()){
					mDialog.dismiss();
				}
		    	mp.start();  
		        }  
		    });
		    vv.setOnErrorListener(myErrorListener);
		}
		
		// Called on the main thread, runOnUiThread runs this body at once, so the path is set and
		// the spinner shown before onCreate returns.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				vv.setVideoPath(path); 
				mDialog.show();
			}
		});
		
		
    } 
	
	MediaPlayer.OnErrorListener myErrorListener = new MediaPlayer.OnErrorListener() {
		
		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			if(mDialog.isShowing()){
				mDialog.dismiss();
			}
			Toast.makeText(LocalVideoPlayActivity.this, getString(R.string.vedio_play_error), Toast.LENGTH_SHORT).show();
			// Returning false leaves VideoView to go on with its own error handling after this
			// toast.
			return false;
		}
	};
	
	@Override
	protected void onDestroy() {
		if(mDialog.isShowing()){
			mDialog.dismiss();
		}
		super.onDestroy();
	}

}
