/*
 * Holds the app-wide state shared through static fields, plays one raw audio resource at a time,
 * and checks reachability with a timed HTTP probe. The activities set and read the render prefix,
 * the Zawgyi typeface and the table column indexes. The probe reports its result to a Handler as
 * message 0 or 1.
 */
package com.welvodor.myanmarlaws;

import android.app.Application;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class MyAudio extends Application
{
    private boolean playing = false;
    MediaPlayer mp = null;
    /**
     * The prefix picks localized string resources by name; the language menu switches it between
     * "eng_", "uni_" and "zaw_".
     */
    static String RenderFontPrefix = "zaw_";
    static Typeface ZawGyiFont;
    /**
     * Cursor column indexes for the menu and main tables, rewritten when the language or encoding
     * changes.
     */
    static int tbl_Menu_Col_UZ = 3, tbl_Menu_Col_1 = 1, tbl_Menu_Col_2 = 2, tbl_Main_5 = 5, tbl_Main_7=6, tbl_Main_8=8;
    static int tbl_Mu_Am_1=1, tbl_Mu_Am_2=2, tbl_Mu_Am_3=3;
    static boolean BannerAdOnOff = true;
    

    @Override
    public void onCreate() 
    {
        super.onCreate();
        playing = false;
    }
	
    /**
     * Any current player is released first, so at most one MediaPlayer is held, and starting a new
     * clip stops the old one.
     */
    public void methodStartingPlayback(int resourceID) {
		if(mp!=null)
		{
			mp.release();
			mp = null;
		}			
		mp = MediaPlayer.create(this,resourceID);			
		mp.setLooping(false); 
		playing = true;				
		mp.start();
		playing = true;		
	}

    public void StopMyAudio(){
    	if(mp!=null)
		{
    		mp.release();
			mp = null;
			playing = false;
		}
    }
    
    /**
     * Starts a worker thread that in turn starts the HTTP request thread. The worker polls a
     * shared flag every 100 ms. With a timeout of 1000, a silent server gives up to 10 sleeps and
     * then message 0.
     */
    public void isNetworkAvailable(final Handler handler, final int timeout) {
        // ask fo message '0' (not connected) or '1' (connected) on 'handler'
        // the answer must be send before before within the 'timeout' (in milliseconds)

        new Thread() {
            // Volatile because it is written by the request thread and read by the polling thread.
            private volatile boolean responded = false;

            @Override
            public void run() {
                // set 'responded' to TRUE if is able to connect with google mobile (responds fast)
                new Thread() {
                    public void run() {
                        HttpGet requestForTest = new HttpGet("http://m.google.com");
                        DefaultHttpClient client = new DefaultHttpClient();
                        try {
                        	client.execute(requestForTest); // can last...

                            // Only set when execute returns without throwing, whatever the HTTP
                            // status code.
                            responded = true;
                        } catch (Exception e) {
                        } finally {
                            client.getConnectionManager().shutdown();
                        }
                    }
                }.start();

                try {
                    int waited = 0;
                    while (!responded && (waited < timeout)) {
                        sleep(100);
                        // The wait time stops counting once a response arrives, which ends the
                        // loop on the next check.
                        if (!responded ) {
                            waited += 100;
                        }
                    }
                } catch (InterruptedException e) {} // do nothing
                finally {
                    // Because this is in finally, an interruption still sends a result, which is 0
                    // unless the request had already succeeded.
                    if (!responded) { handler.sendEmptyMessage(0); }
                    else { handler.sendEmptyMessage(1); }
                }
            }
        }.start();
    }
}
