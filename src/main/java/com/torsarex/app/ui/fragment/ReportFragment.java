/*
 * Shows a report screen: a web page loaded into a WebView with the user's id, plus a player for
 * one audio file. On start the fragment asks RequestApi for the sound path, creates a folder under
 * external storage, and downloads the file on a background DownloadTask unless a file with the
 * same last path segment is already there. Playback always reads the local copy. The first play
 * tap builds and asynchronously prepares the MediaPlayer, and later taps pause or resume it. A
 * background tongbu thread copies the position into the SeekBar every second while endtongbu is
 * true. The click handlers, player callbacks and that thread all share mediaPlayer, path, file,
 * flag and endtongbu.
 */
package com.torsarex.app.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseLazyFragment;
import com.torsarex.app.ui.xf.MusicModel;
import com.torsarex.app.ui.xf.ReportsActivity;
import com.torsarex.app.ui.xf.haomiaotoshijian;
import com.torsarex.app.ui.xiazai.DownloadProgressListener;
import com.torsarex.app.ui.xiazai.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 1.使用LazyFragment
 * 2.内部使用自己的Dialog和Toast
 */
public class ReportFragment extends BaseLazyFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Message what codes sent from the download thread to handler.
     */
    private static final int PROCESSING = 1;
    private static final int FAILURE = -1;
	TextView report;
	private WebView ggym;
	private SeekBar seekbar;
	private LinearLayout xx_l;
	private TextView qssj, jssj;
	/**
	 * longshijian is the track duration in milliseconds, set in onPrepared and used as the
	 * fast-forward limit.
	 */
	private int names, longshijian;
	private ImageView bf,jin,tui,ima;
	private MediaPlayer mediaPlayer;
	/**
	 * While judge is false, onPrepared resets the start label to 00:00. endtongbu tells the sync
	 * thread whether to mirror the player position or show 0.
	 */
	private boolean judge = false, endtongbu ;
	private String longshijian1;
	/**
	 * 0 at start, 1 after a pause, 2 after stops(). Musics only reads it to choose a log line.
	 */
	private int flag = 0;
	/**
	 * The remote sound URL from the server. xiazai rewrites its last segment, and fileIsExists and
	 * Musics use only the text after the last slash as the local name.
	 */
	private String path = null;
	/**
	 * The download directory, not the audio file itself.
	 */
	private File file;
	private DownloadTask task;
	private Thread tongbuThread;

	public static ReportFragment newInstance() {
		ReportFragment newFragment = new ReportFragment();
		return newFragment;
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fragment_my_report;
	}

	@Override
	protected void initViewsAndEvents() {
		// 绑定组件
		report = (TextView) $(R.id.yuyue_report, this);
		ggym = (WebView) $(R.id.webwiew);

		seekbar = (SeekBar) $(R.id.seeekBar);
		xx_l = (LinearLayout) $(R.id.xx_l);
		qssj = (TextView) $(R.id.yin_qssj);
		jssj = (TextView) $(R.id.yin_jssj);
		bf = (ImageView) $(R.id.yin_bf, this);
		jin = (ImageView) $(R.id.yin_jin, this);
		tui = (ImageView) $(R.id.yin_tui, this);
		ima = (ImageView) $(R.id.ima, this);

		// 加载页面
		intV();
		seekbar.setOnSeekBarChangeListener(this);

		// Runs after intV, so the web page starts loading before the sound request is sent.
		qingqiu();
	}
    /**
     * 请求语音路径
     */
	private void qingqiu() {
		RequestApi.LuMusic(new RequestApi.ResponseMoldel<MusicModel>() {

			@Override
			public void onTokenFail() {
				mDialog.showTokenFailDialog();
				Log.e("请求", "失败TOKEN");
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				Log.e("请求失败", code + "失败" + errorMsg);
				// A failed request hides the whole player row, so the buttons cannot act on a
				// missing file.
				xx_l.setVisibility(View.GONE);
			}

			@Override
			public void onSuccess(MusicModel data) {
				xx_l.setVisibility(View.VISIBLE);
				Log.e("请求yinyue成功", "请求成功" + data);
				path = data.getSound();

				File savDir = Environment.getExternalStorageDirectory();
				try {
					// mkdir creates only this one level below the external storage root.
					file = new File(savDir + "/ixiansheng");
					if (!file.exists()) {
						file.mkdir();
					}
				} catch (Exception e1) {
					Log.i("error:", e1 + "");
				}
				// A local copy with the same name skips the download, so the file is fetched once
				// per device.
				if (fileIsExists()) {
					Log.e("文件已经存在 ， 不在下载", "文件结果" + fileIsExists());
				} else {
					xiazai();
					Log.e("文件bu存在 ， 不在下载", "文件结果" + fileIsExists());
				}
			}
		});
	}
	/**
	 * 判断本地语音文件是否存在,
	 * 存在不再从服务器拉取
	 */

	public boolean fileIsExists() {
		boolean flag = false;

		try {
			// 截取地址 剩下最后的文件名字
			String filename = path.substring(path.lastIndexOf('/') + 1);
			
			// For a path ending in /voice.mp3 this checks file + "/voice.mp3". A null path or file
			// throws, is caught, and gives false.
			File f = new File(file + "/" +filename);
			if (f.exists()) {
				flag = true;
			}
		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}
	/**
	 *    下载文件到本地设置
	 */
	private void xiazai() {
		// 下载路径 中文乱码
		String filename = path.substring(path.lastIndexOf('/') + 1);
		try {
			// Only the last segment is URL-encoded, so a space becomes + and non-ASCII characters
			// become %XX while the directory part stays as sent. From here on, the local name
			// derived from path is the encoded one.
			filename = URLEncoder.encode(filename, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		path = path.substring(0, path.lastIndexOf("/") + 1) + filename;
		// The download runs only when external storage is mounted. Otherwise the user gets a
		// toast.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {

			// 连上了sd卡
			if (file != null) {
				download(path, file);
				Log.e("xiazai", "下载路径" + file);
			}
		} else {
			Toast.makeText(mContext, "没有SD卡", Toast.LENGTH_LONG).show();
		}
	}
	private void exit() {
		if (task != null)
			task.exit();
	}
	/**
	 * 多线程下载文件的开始
	 */
	private void download(String path, File file) {
		// The task is kept in a field so that exit() can reach its loader.
		task = new DownloadTask(path, file);
		new Thread(task).start();
	}

	private final class DownloadTask implements Runnable {
		private String path;
		private File file;
		private FileDownloader loader;

		public DownloadTask(String path, File file) {
			this.path = path;
			this.file = file;
		}

		//线程停止
		public void exit() {
			// loader stays null until run() has started, so an early exit does nothing.
			if (loader != null)
				loader.exit();
		}

		/**
		 * Progress sizes are posted as PROCESSING messages to handler, which handles them on the
		 * thread that created the fragment.
		 */
		DownloadProgressListener downloadProgressListener = new DownloadProgressListener() {
			@Override
			public void onDownloadSize(int size) {
				Message msg = new Message();
				msg.what = PROCESSING;
				msg.getData().putInt("size", size);
				handler.sendMessage(msg);
			}
		};

		@Override
		public void run() {
			try {
				// Construction and download both run on this worker thread. Any exception from
				// either is reported as one FAILURE message.
				loader = new FileDownloader(mContext, path, file, 3);
				Log.e("下载", "下载长度" + loader.getFileSize());
				loader.download(downloadProgressListener);
			} catch (Exception e) {
				e.printStackTrace();
				handler.sendMessage(handler.obtainMessage(FAILURE));
			}
		}
	}
	/**
	 * 播放暂停方法
	 */

	private void play() throws IOException {
		// Assumes the player was already prepared by Musics, which the click handlers ensure by
		// calling Musics while mediaPlayer is null.
		mediaPlayer.start();
		bf.setImageResource(R.drawable.yinbf);

	}

	private void stop() throws IOException {

		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			bf.setImageResource(R.drawable.yinzt);
			mediaPlayer.pause();
			flag = 1;
		}
	}
	/**
	 * 异步准备并播放本地音频文件
	 */

	private void Musics() throws IllegalStateException, IOException {
		// Only the first call creates and prepares a player. Every call re-registers the three
		// listeners on the current one.
		if (mediaPlayer == null) {

			mediaPlayer = new MediaPlayer();
			if (path != null) {
				// 截取地址 剩下最后的文件名字
				String filename = path.substring(path.lastIndexOf('/') + 1);
				mediaPlayer.setDataSource(file + "/" +filename);
				Log.e("播放路径", "播放路径。。。。。。" + file + "/" +filename);
				// The buttons stay disabled between prepareAsync and onPrepared, which enables
				// them again.
				bf.setEnabled(false);
				ima.setEnabled(false);
			}

			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.prepareAsync();
		}
		Log.e("播放音乐", "开始播放音乐");
		if (flag == 0 || flag == 2) {
			Log.e("开始加载", "加载音乐");
		}
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mediaPlayer.start();
				bf.setEnabled(true);
				ima.setEnabled(true);
				Log.e("开始播放音乐111111", "开始播放音乐");
				names = mediaPlayer.getCurrentPosition();
				// The max is set in milliseconds, so the sync thread can pass getCurrentPosition
				// straight to setProgress.
				seekbar.setMax(mediaPlayer.getDuration());// 获取音乐的长度
				longshijian = mediaPlayer.getDuration();
				longshijian1 = new haomiaotoshijian()
						.formattime(longshijian);
				jssj.setText(longshijian1);
				// 暂停以后 自动更换为正在播放
				bf.setImageResource(R.drawable.yinbf);
				if (judge == false) {
					qssj.setText("00:00");
				}
				Log.e("播放声音", "播放声音" + names);

			}
		});

		if (null != mediaPlayer) {

			// 播放完成事件
			mediaPlayer
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							qssj.setText("00:00");
							// On completion the label is reset and stops() drops the player, so
							// the next tap goes through Musics again.
							stops();
							bf.setImageResource(R.drawable.yinzt);
							Log.e("音乐播放完成。。......。。", "音乐播放完成");
						}
					});
		}
		mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				try {
					// On an error Musics runs again. Returning false lets MediaPlayer call the
					// completion listener as well.
					Musics();
				} catch (IOException e) {
					e.printStackTrace();
				}
				Log.e("音乐播放发生错误。。。。", "音乐播放发生错误");
				return false;
			}
		});
	}
	/**
	 * 重新开始播放
	 */

	protected void replay() {
		// Rewinds only a playing player. A paused or missing one is left alone.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.seekTo(0);
			return;
		}
	}
	/**
	 * 停止播放
	 */

	protected void stops() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
			Log.e("停止播放", "停止播放");
			bf.setImageResource(R.drawable.yinzt);
			judge = false;
			mediaPlayer.reset();
			// flag 2 and endtongbu false make the sync thread show 0 until the next tap.
			flag = 2;
			endtongbu = false;
		}else {
			Log.e("停止播放", "停止播放22222");
			try {
				flag = 2;
				endtongbu = false;
				bf.setImageResource(R.drawable.yinzt);
				mediaPlayer = null;
			} catch (Exception e) {
				Log.e("停止", "停止"+e);
			}
			
		}
	}
   // 接收下载进度消息（不做处理）
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
        }
    };


    /**
     * 释放
     */
	@Override
	public void onDestroy() {
		if (tongbuThread != null) {
			// Interrupting the sync thread makes its sleep throw InterruptedException, which ends
			// its loop.
			tongbuThread.interrupt();
		}
		// The player is released here only if it is still playing.
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
			}

		}
		super.onDestroy();
	}
	@Override
	protected void onFirstUserVisible() {

	}

	@Override
	protected void onUserVisible() {

	}

	@Override
	protected void onUserInvisible() {

	}
    /**
     * 加载界面
     */

	private void intV() {
		// The stored user id goes into the query, followed by a fixed data parameter passed as is.
		String ids = CustomPreferences.getUserInfo().getId();

		String url = "http://admin.app.example/user!request.action?userId="
				+ ids
				+ "&data=p2EEFfZYg/UF1aUFPix1UrON26tFvQB1oO8ei4fBGp3LzN/Zq1DGpVw%20OgBWErkh1JsQM4sjGscIvmCM1vqcAp3UcufDv/zWHTV8Uuz8eCgbRB0zsyLeycPXBy8WZnpg9HISYaQ4qSew%20V25JJ9A0g==";
		ggym.loadUrl(url);
		Log.e("url", "url +" + url);
		ggym.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 如果页面中链接，如果希望点击链接继续在当前browser中响应，
				// 而不是新开Android的系统browser中响应该链接，必须覆盖webview的WebViewClient对象
				boolean flag = false;
				// http and https links load inside this WebView and return false. Any other
				// scheme, for example tel:123, goes to the system through ACTION_VIEW and returns
				// true.
				if(url.startsWith("http:") || url.startsWith("https:") ) {
					view.loadUrl(url);
					flag = false;
				}else{
					Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						Log.e("url", "无法打开链接" + url);
					}
					flag = true;
				}



				return flag;
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.yuyue_report:
			ReportsActivity.actionStart(mContext);
			break;
		case R.id.yin_bf:
			Log.e("点击播放按钮", "点击了播放按钮");
			try {
				// One button toggles three states: no player means prepare and play, playing means
				// pause, paused means resume.
				if (mediaPlayer == null) {
					Musics();

				} else if (mediaPlayer.isPlaying()) {
					stop();
				} else {
					play();
				}
				// Every tap turns syncing on and starts the thread if none is alive.
				endtongbu = true;
				startTongbu();
			} catch (IllegalStateException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			break;
		// The image behaves exactly like the play button.
		case R.id.ima:
			Log.e("点击播放按钮", "点击了播放按钮");
			try {
				if (mediaPlayer == null) {
					Musics();

				} else if (mediaPlayer.isPlaying()) {
					stop();
				} else {
					play();
				}
				endtongbu = true;
				startTongbu();
			} catch (IllegalStateException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			break;
		// 快进
		case R.id.yin_jin:
			Log.e("点击了快进按钮", "点击了快进按钮");

			if (mediaPlayer != null) {
				// Example: at 55000 ms of a 60000 ms track, 65000 is not below the duration, so a
				// toast is shown instead of seeking.
				int times = mediaPlayer.getCurrentPosition() + 10000;
				if (times < longshijian) {
					mediaPlayer.seekTo(times);
				} else {
					mToast.showMessage("已经不可 快进", 1000);
				}
				Log.e("快进后的时间", "快进后的时间" + mediaPlayer.getCurrentPosition());
			}
			break;
		// 快退
		case R.id.yin_tui:
			Log.e("点击了快退按钮", "点击了快退按钮");
			if (mediaPlayer != null) {
				// Example: at 8000 ms the target is -2000, and at exactly 10000 ms it is 0. Both
				// fail the check and show a toast.
				int timess = mediaPlayer.getCurrentPosition() - 10000;
				if (timess > 0) {
					mediaPlayer.seekTo(timess);
				} else {
					mToast.showMessage("已经不可退", 1000);
				}
			}

			break;
		}

	}
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Formats the progress in milliseconds. Output without a colon gets a 00: prefix so the
		// label always shows minutes.
		String nowtime = new haomiaotoshijian().formattime(progress);
		if (nowtime.contains(":")) {
			qssj.setText(nowtime);
		} else {
			qssj.setText("00:" + nowtime);
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (mediaPlayer != null) {
			// Seeking happens only when the drag ends, not on every progress step.
			mediaPlayer.seekTo(seekbar.getProgress());
		}

	}

	private void startTongbu() {
		// Only one sync thread runs at a time, so repeated taps reuse it.
		if (tongbuThread == null || !tongbuThread.isAlive()) {
			tongbuThread = new Thread(new tongbu());
			tongbuThread.start();
		}
	}

	public class tongbu implements Runnable {

		@Override
		public void run() {
			// Loops once a second until interrupted in onDestroy. It writes the SeekBar from this
			// background thread.
			while (true) {
				try {
					Thread.sleep(1000);
					if (endtongbu) {
						if (mediaPlayer != null) {
							seekbar.setProgress(mediaPlayer
									.getCurrentPosition());
						} else {
							seekbar.setProgress(0);
						}
					} else {
						seekbar.setProgress(0);
					}
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

}
