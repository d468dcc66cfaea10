/*
 * Releases a MediaPlayer once playback completes; the constructor argument is not kept.
 */
package app.weapon.ui;

import android.media.MediaPlayer;

 public class ReleaseOnCompletion implements MediaPlayer.OnCompletionListener{


     public ReleaseOnCompletion(WeaponGroupFragment weaponGroupFragment) {
     }

     public void onCompletion(MediaPlayer mp)
     {
         mp.release();
     }
 }
