/*
 * Receives push messages for the app and turns each one into an ad notification, after registering
 * the device's push id with a remote service. Registration runs in onRegistered, which calls the
 * server and saves the id in PushPreference only after the server accepts it. Each message is
 * shown, broadcast to the app's own UI, and handed to a Handler bound to the main thread. The
 * Handler parses the message into NotificationAds and starts NotificationAddLoadImage, which
 * downloads a picture in the background and then calls generateNotification to post it.
 */
package com.norlelio.racing.carspeed;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.norlelio.racing.carspeed.model.NotificationAds;
import com.norlelio.racing.carspeed.retrofit.RetrofitHelper;
import com.norlelio.racing.carspeed.util.CommonUtils;
import com.norlelio.racing.carspeed.util.ParserUtility;
import com.norlelio.racing.carspeed.util.PushPreference;
import com.google.android.gcm.GCMBaseIntentService;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The lint suppression covers bigContentView, which is set only inside the SDK check in
 * generateNotification.
 */
@SuppressLint("NewApi")
public class GCMIntentService extends GCMBaseIntentService {

    private static final String TAG = "GCMIntentService";

	/**
	 * The base class receives the sender id through this constructor.
	 */
	public GCMIntentService() {
		super("YOUR_GCM_SENDER_ID");
	}

	@Override
	protected void onRegistered(final Context context, final String regId) {

		// Contacts the server only when no id is stored, the stored id is empty, or it differs
		// from the new one, so an unchanged id causes no network call.
		if( (PushPreference.getRegId(this) != null) &&
				!PushPreference.getRegId(this).equals("") ) {
			// existe registration id
			if( !PushPreference.getRegId(this).equals(regId) ) {
				// registration id cambiado
                updateGoogleToken(regId);
			}			
		}
		else {
			// no existe registration id
            updateGoogleToken(regId);
		}

	}

    private void updateGoogleToken(final String regId) {
        // The request sends the device IMEI, the OS constant and the new id, and the Callback
        // receives the server's integer answer later.
        RetrofitHelper.getRemoteService().registerPush(CommonUtils.getImei(this),
                CommonUtils.ANDROID_OS, regId, new Callback<Integer>() {

                    @Override
                    public void success(Integer result, Response response) {
                        // Only a reply of 1 stores the id. Any other value, or a failure, leaves
                        // the old value in place, so the next onRegistered with this id calls the
                        // server again.
                        if( result == 1 ) {
                            PushPreference.putRegId(regId, GCMIntentService.this);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {

                    }
                });
    }

	@Override
	protected void onUnregistered(final Context context, String regId) {

		// Only shows a message; the id saved in PushPreference is not cleared.
		CommonUtils.displayMessage(context, getString(com.midara.push.adv.R.string.gcm_unregistered));

	}

	@Override
	protected void onMessage(final Context context, Intent intent) {

		String action = intent.getAction();
		getString( com.midara.push.adv.R.string.gcm_msg );

		// Only intents with this action carry a payload. Any other action is ignored.
		if(action.equals("com.google.android.c2dm.intent.RECEIVE")) {
				
			// The "message" extra is used three ways: it is shown, broadcast, and parsed for the
			// notification.
			String mensaje = intent.getExtras().getString("message");
			Log.i(TAG, mensaje);
			
			CommonUtils.displayMessage(context, mensaje);
			
			// envio el intent para el main ui si el usuario ya abrio el app
			sendGCMIntent(context, mensaje);

			// onMessage runs on the base service's worker thread, so the payload is passed to the
			// Handler, and the AsyncTask starts on the main thread.
			Message msg = handler.obtainMessage();
			msg.obj = mensaje;

			handler.sendMessage(msg);
		}
		
	}

	@SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			String message = (String) msg.obj;
			try
			{
                NotificationAds notificationAds = ParserUtility.parseData(message, NotificationAds.class);
                new NotificationAddLoadImage().execute(notificationAds);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	};

	// Envia un intent para que la ui actualice la vista
	private void sendGCMIntent(final Context context, String mensaje) {

	    Intent gcmIntent = new Intent();
	    gcmIntent.setAction("GCM_RECEIVED_ACTION");
	    // setPackage limits delivery to receivers inside this app.
	    gcmIntent.setPackage(context.getPackageName());
		// Data
		gcmIntent.putExtra("message", mensaje);

		// Broadcasts the Intent
		context.sendBroadcast(gcmIntent);
		
	}

	@Override
	public void onError(Context context, String errorId) {
		
		CommonUtils.displayMessage(context, getString(com.midara.push.adv.R.string.gcm_error, errorId));
		
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		
		CommonUtils.displayMessage(context, getString(com.midara.push.adv.R.string.gcm_recoverable_error, errorId));
		
		// Returns the base class's answer, which decides whether registration is retried.
		return super.onRecoverableError(context, errorId);
	}

    /**
     * Builds the expanded view from the downloaded bitmap. bitmap may be null when the download
     * failed or no URL was given, and the notification is still posted.
     */
    private static void generateNotification(Context context, NotificationAds notificationAds, Bitmap bitmap) {

        // Get the layouts to use in the custom notification
        RemoteViews notificationView = new RemoteViews(context.getPackageName(), com.midara.push.adv.R.layout.custom_notification);

        if( (notificationAds.icon != null) && !notificationAds.icon.equals("") &&
                (notificationAds.image != null) && !notificationAds.image.equals("")) {
            notificationView.setImageViewBitmap(com.midara.push.adv.R.id.notification_main_image_view, bitmap);
        }

        // When image is set, the bitmap goes into the image view even if it was downloaded from
        // the icon URL. When image is empty, the view is hidden and the bitmap is not used.
        if( (notificationAds.image != null) &&
                !notificationAds.image.equals("")) {
            notificationView.setImageViewBitmap(com.midara.push.adv.R.id.notification_main_image_view, bitmap);
        }
        else {
            // ocultar imageview
            notificationView.setViewVisibility(com.midara.push.adv.R.id.notification_main_image_view, View.INVISIBLE);
        }

        int icon = com.midara.push.adv.R.drawable.adv;
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The title also serves as the ticker text.
        Notification notification = new Notification(icon, notificationAds.title, when);

        // Creo el intent
        Intent notificationIntent = null;
        if( (notificationAds.url != null) &&
                !notificationAds.url.equals("")) {

            notificationIntent = new Intent(Intent.ACTION_VIEW);
            if( notificationAds.url.indexOf("play.google.com/store/apps/details") > 0 ) {
                notificationIntent.setData(Uri.parse("market://details?" + notificationAds.url.substring(notificationAds.url.indexOf("id"))));
            }
            else {
                notificationIntent.setData(Uri.parse(notificationAds.url));
            }
            notificationIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        }

        // With no url the notification opens nothing.
        PendingIntent intent = null;
        if( notificationIntent != null ) {
            // CLEAR_TOP and SINGLE_TOP let an activity already on the stack handle the link
            // instead of a new copy being stacked.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
        }

        notification.setLatestEventInfo(context, notificationAds.title, notificationAds.content, intent);

        // Add a sound
        notification.defaults |= Notification.DEFAULT_SOUND;

        // bigContentView exists only from Jelly Bean on, so older devices show just the standard
        // layout.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // riched notification
            notification.bigContentView = notificationView;
        }

        // Add the small icon
        notification.icon = com.midara.push.adv.R.drawable.adv;
        // The fixed id 0 makes each new ad replace the previous notification.
        notificationManager.notify(0, notification);

    }

    /**
     * The download runs off the main thread. The ad is kept in a field so onPostExecute, on the
     * main thread, can pass it to generateNotification.
     */
    private class NotificationAddLoadImage extends AsyncTask<NotificationAds, Void, Bitmap> {

        NotificationAds notificationAds;

        @Override
        protected Bitmap doInBackground(NotificationAds... params) {

            notificationAds = params[0];
            Bitmap remote_picture = null;

            try {
                Log.i("Icon =  ", String.valueOf(notificationAds.icon));
                // The image URL is used only when icon is empty. Whenever icon is set, the icon
                // URL is downloaded instead, even if image is also set.
                if((notificationAds.image != null) && !notificationAds.image.equals("") && (notificationAds.icon == null || notificationAds.icon.equals(""))) {
                    remote_picture = BitmapFactory.decodeStream((InputStream) new URL(notificationAds.image).getContent());
                }
                else if ((notificationAds.icon != null) && !notificationAds.icon.equals("")) {
                    Log.i("Icon ==================================>>  ", notificationAds.icon);
                    remote_picture = BitmapFactory.decodeStream((InputStream) new URL(notificationAds.icon).getContent());
                }
                else if ((notificationAds.icon != null) && !notificationAds.icon.equals("") && !notificationAds.image.equals("")) {
                    remote_picture = BitmapFactory.decodeStream((InputStream) new URL(notificationAds.image).getContent());
                }
            } catch (IOException e) {
                // A malformed URL is also an IOException, so it ends here too and the method
                // returns null.
                e.printStackTrace();

            }

            return remote_picture;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            generateNotification(GCMIntentService.this, notificationAds, result);
        }

    }

}
