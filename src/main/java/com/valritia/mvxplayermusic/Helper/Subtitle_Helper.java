/*
 * Lets the user attach an external srt or vtt subtitle file to the playing video. subtitlesDialog
 * shows the dialog and opens a file picker with request code 10; updateUIDialog and the done
 * button both read the path stored with setFilesubtitle. Done hands vtt files to the VideoView
 * directly and sends srt files through the MediaPlayer's timed-text track, whose text is copied
 * into a TextView. The Activity is static, shared by all instances and replaced by each
 * constructor call.
 */
package com.valritia.mvxplayermusic.Helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.valritia.mvxplayermusic.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class Subtitle_Helper {

    private MediaPlayer mediaPlayer;
    static Activity activity;
    public Dialog dialog;
    String filesubtitle;
    /**
     * Created with no arguments, this Handler binds to the looper of the thread that builds the
     * helper, and timed-text updates are posted to it.
     */
    public Handler handler = new Handler();

    public Subtitle_Helper(Activity activity, MediaPlayer mediaPlayer) {
        Subtitle_Helper.activity = activity;
        this.mediaPlayer = mediaPlayer;

    }

    /**
     * Each call builds a new Dialog and overwrites the field, so later findViewById calls and
     * listeners refer to the newest one.
     */
    public void showdialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_videoplayer_subtitledialog);
        dialog.show();
    }

    public void setFilesubtitle(String subtitlefile) {
        this.filesubtitle = subtitlefile;
    }

    public String getFileSubtitle() {
        return filesubtitle;
    }

    /**
     * Returns null both when the file doesn't exist and when opening it fails, since the exception
     * is swallowed and stream stays null.
     */
    public InputStream getSubtitleSource(String subtitlefilepath) {
        InputStream stream = null;
        File subtitlefiles = new File(subtitlefilepath);
        if (!subtitlefiles.exists()) {
            return null;
        } else {
            try {
                stream = new FileInputStream(subtitlefiles);
            } catch (Exception ex) {
            }
            return stream;
        }
    }

    public void updateUIDialog() {
        try {
            // Everything after the last dot is the extension, e.g. "/sdcard/movie.en.srt" gives
            // "srt", and the match is case-sensitive; a null path or a dialog not yet shown throws
            // inside the try and leaves the dialog unchanged.
            String filextension=getFileSubtitle().substring(getFileSubtitle().lastIndexOf(".")+1);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (filextension != null) {
                    if (filextension.equals("vtt")||filextension.equals("srt")) {
                        ((TextView) dialog.findViewById(R.id.textView_subtitlefile)).setText("File Selected : " + getFileSubtitle());
                        dialog.findViewById(R.id.textView_done).setVisibility(View.VISIBLE);
                        if (filextension.equals("vtt")) {
                            // Only vtt files also reveal linearsetting; srt text is drawn in a
                            // separate TextView instead of by the VideoView.
                            dialog.findViewById(R.id.linearsetting).setVisibility(View.VISIBLE);
                        }
                    } else if (!filextension.equals("srt")) {
                        ((TextView) dialog.findViewById(R.id.textView_subtitlefile)).setText("File Selected : Not Supported ,only select srt/vtt extention subtitle files");
                    }
                }
            }
        }catch (Exception ex) {
        }
    }


    public  void subtitlesDialog(final VideoView videoView,final TextView textView) {
        showdialog();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("file/*");
        // The picked file comes back through the activity's onActivityResult with request code 10,
        // while the dialog stays open so updateUIDialog can fill it in.
        activity.startActivityForResult(intent, 10);  //select subtitle file
        dialog.findViewById(R.id.buttonsettingcaption).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(Settings.ACTION_CAPTIONING_SETTINGS));
            }
        });



        dialog.findViewById(R.id.textView_Cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        dialog.findViewById(R.id.textView_done).setOnClickListener(new View.OnClickListener() {  //sub title done button
            @Override
            public void onClick(View view) {

                getFileSubtitle();
                try {
                    String filextension=getFileSubtitle().substring(getFileSubtitle().lastIndexOf(".")+1);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (filextension.equals("vtt")) {
                            // vtt goes to VideoView.addSubtitleSource tagged as English, and the
                            // TextView is hidden because the VideoView draws these itself; a null
                            // path throws into the catch and shows the could-not-be-loaded toast.
                            videoView.addSubtitleSource(getSubtitleSource(getFileSubtitle()),
                                    MediaFormat.createSubtitleFormat(MediaFormat.MIMETYPE_TEXT_VTT, Locale.ENGLISH.getLanguage()));
                            textView.setVisibility(View.GONE);
                        } else if (filextension.equals("srt")) {
                            textView.setVisibility(View.VISIBLE);
                            call_Srt_Subtitles(textView);
                        }else {
                            Toast.makeText(activity, "Only srt/vtt files supported", Toast.LENGTH_SHORT).show();
                            textView.setVisibility(View.GONE);
                        }
                    }
                }
                catch (Exception ex){
                    Toast.makeText(activity, "Subtitle file could not be loaded", Toast.LENGTH_SHORT).show();
                }
                // The dialog closes after every outcome, including failures and unsupported files.
                dialog.dismiss();
            }
        });

    }


    public void call_Srt_Subtitles(final TextView textView) {

        VideoPlayer_Extras_Subtitles_Srtfiles helperclass = new VideoPlayer_Extras_Subtitles_Srtfiles();

        try {
            // An IOException is only printed; the track lookup below still runs and finds no
            // timed-text track unless the media already had one.
            mediaPlayer.addTimedTextSource(getFileSubtitle(), "application/x-subrip"); //addTimedTextSource is functions add source
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Selects the last timed-text track, which is the one this file just added, even when the
        // media already had one.
        int textTrackIndex = helperclass.findTrackIndexFor(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT, mediaPlayer.getTrackInfo());
        if (textTrackIndex >= 0) {
            mediaPlayer.selectTrack(textTrackIndex);
        }

        mediaPlayer.setOnTimedTextListener(new MediaPlayer.OnTimedTextListener() {
            @Override
            public void onTimedText(MediaPlayer mp, final TimedText timedText) {
                if (timedText != null) {
                    // Posting through the Handler runs setText on the Handler's looper rather than
                    // on the player's callback thread; a cue whose getText is null shows as "null"
                    // because of the string concatenation.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            String text=timedText.getText();
                            textView.setText(text+"");
                        }
                    });
                }
            }
        });




    }

    public static class VideoPlayer_Extras_Subtitles_Srtfiles {
        // returns the index of the last track of the given type, or -1 if there is none
        public int findTrackIndexFor(int mediaTrackType, MediaPlayer.TrackInfo[] trackInfo) {
            int index = -1;
            for (int i = 0; i < trackInfo.length; i++) {
                if (trackInfo[i].getTrackType() == mediaTrackType) {
                    index = i;
                }
            }
            return index;
        }
    }
}
