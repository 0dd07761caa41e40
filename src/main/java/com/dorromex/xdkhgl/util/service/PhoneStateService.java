/*
 * Runs as a foreground service that watches the telephony call state and posts each change as a
 * PHONE_STATE event on the default EventBus. It also listens for SPEAKER_STATE events and keeps
 * the latest choice in a flag. When a call goes off-hook and that flag is set, it turns the
 * speakerphone on at maximum voice-call volume. The call listener and the EventBus subscription
 * are set up in onCreate and removed in onDestroy, so SPEAKER_STATE events only reach the service
 * while it is created.
 */
package com.dorromex.xdkhgl.util.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.ui.main.MainActivity;
import com.dorromex.xdkhgl.util.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电话状态监听服务类
 */
public class PhoneStateService extends Service {
      /**
       * Kept after onCreate so onDestroy can detach the same listener by passing LISTEN_NONE.
       */
      TelephonyManager telManager;
      TelListner listener;
      /**
       * Written by onMessageEvent on an EventBus background thread and read in the call-state
       * callback, so it is volatile and the callback sees the latest speaker choice.
       */
      private volatile boolean isOpen;
      @Override
      public IBinder onBind(Intent intent) {
            throw new UnsupportedOperationException("Not yet implemented");
      }

      @Override
      public void onCreate() {
            //实例化电话监听服务
            telManager = (TelephonyManager) getSystemService
                    (TELEPHONY_SERVICE);
            listener = new TelListner();
            // Only call-state changes are requested, so onCallStateChanged is the callback this
            // listener receives.
            telManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);

            //注册eventbus订阅
            EventBus.getDefault().register(this);
            super.onCreate();
            // Tapping the notification opens MainActivity; the PendingIntent uses request code 0
            // and no flags.
            Intent nfIntent = new Intent(this, MainActivity.class);

            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, nfIntent, 0);

            // Title and text are empty; the notification is built so that startForeground can run
            // the service in the foreground under id 1.
            @SuppressWarnings("deprecation")
            Notification notification = new NotificationCompat.Builder(this)
                    .setContentTitle("")
                    .setContentText("")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap
                            .ic_launcher))
                    .setContentIntent(pendingIntent)
                    .build();
            //将后台Service放到系统状态栏启动为前台服务
            startForeground(1, notification);
      }


      @Override
      public void onDestroy() {
            // Both fields are checked because they are only set once onCreate has run far enough.
            if (telManager != null && listener != null) {
                  //取消电话状态监听
                  telManager.listen(listener, PhoneStateListener.LISTEN_NONE);
            }
            //取消订阅者
            EventBus.getDefault().unregister(this);

            super.onDestroy();
      }


      /**
       * Maps each call state to the matching PHONE_STATE constant and posts it, so subscribers
       * learn of idle, off-hook and ringing without a telephony listener of their own.
       */
      private class TelListner extends PhoneStateListener {
            /**
             * 处理电话状态的改变
             */
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                  switch (state) {
                        //电话无活动（空闲）
                        case TelephonyManager.CALL_STATE_IDLE:
                              EventBus.getDefault().post(Constants.PHONE_STATE.PHONE_NONE);
                              Log.e("DialService", "CALL_STATE_IDLE");
                              break;
                        //电话拨出（通话）
                        case TelephonyManager.CALL_STATE_OFFHOOK:
                              EventBus.getDefault().post(Constants.PHONE_STATE.PHONE_ON);

                              // The speaker is switched only if the most recent SPEAKER_STATE
                              // event received was SPEAKER_ON; otherwise the call audio is left
                              // unchanged.
                              if (isOpen) {
                                    //开启扬声器通话
                                    openSpeaker();
                              }
                              Log.e("DialService", "CALL_STATE_OFFHOOK");

                              break;
                        //电话响铃
                        case TelephonyManager.CALL_STATE_RINGING:
                              EventBus.getDefault().post(Constants.PHONE_STATE.PHONE_RING);
                              Log.e("DialService", "CALL_STATE_RINGING");
                              break;
                  }
            }
      }


      /**
       * 切换扬声器通话方式
       *
       * @param isSpeekOpen 是否开启扬声器
       */
      private void setSpeekModle(boolean isSpeekOpen) {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            //先设置成MODE_IN_CALL
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            //保存切换之前的音量
            int currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

            if (Build.VERSION.SDK_INT >= 21) {
                  audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            } else {
                  audioManager.setMode(AudioManager.MODE_IN_CALL);
            }


            //扬声器没有打开，且传入参数为打开扬声器，则扬声器打开
            if (!audioManager.isSpeakerphoneOn() && isSpeekOpen) {
                  //设置通话状态为扬声器打开状态
                  audioManager.setSpeakerphoneOn(true);
                  Toast.makeText(this, "免提模式", Toast.LENGTH_LONG).show();
                  //调整最大音量
                  audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager
                                  .getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                          0);
            }
            //扬声器已经打开，且传入参数为打开扬声器，则扬声器关闭
            else if (audioManager.isSpeakerphoneOn() && isSpeekOpen) {
                  audioManager.setSpeakerphoneOn(false);
                  //voice模式音量恢复
                  audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currVolume, 0);
            }
      }


      /**
       * 开启扬声器通话【此方法能从听筒切换到扬声器】
       */
      private void openSpeaker() {
            // Any exception from the audio calls is printed and swallowed, so the call-state
            // callback always completes.
            try {
                  AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                  audioManager.setMode(AudioManager.MODE_IN_CALL);
                  // If the speakerphone is already on, the method returns here and the current
                  // voice-call volume is left as it is.
                  if (audioManager.isSpeakerphoneOn()) {
                        return;
                  }
                  audioManager.setSpeakerphoneOn(true);
                  // Volume flags of 0 set the new level without showing the system volume UI.
                  audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                          audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                          0);
            } catch (Exception e) {
                  e.printStackTrace();
            }
      }


      /**
       * ASYNC delivery runs this on a background thread rather than the posting thread, which is
       * why isOpen is volatile.
       */
      @Subscribe(threadMode = ThreadMode.ASYNC)
      public void onMessageEvent(Constants.SPEAKER_STATE stateType) {
            switch (stateType) {
                  case SPEAKER_ON:
                        isOpen = true;
                        break;
                  case SPEAKER_OFF:
                        isOpen = false;
                        break;
            }

      }

}
