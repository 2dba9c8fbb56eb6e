/*
 * Shows one of eight information pages picked by the "KEY" string extra, and reads its details
 * aloud on request. onCreate goes fullscreen, fills the native ad container, wires the back, speak
 * and stop buttons, creates the TextToSpeech engine, fills the page for the key and then starts
 * pollSpeechState. Speak and stop form a pair with one visible at a time: a speak tap shows stop,
 * and a stop tap or the poll after speech ends shows speak again. Speech stops on pause and stop,
 * and the engine is shut down on back press and on destroy.
 */
package com.oblalix.onlinedrivinglicence.applydrivinglicence.AppContent.onlineDrivingLicence;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.oblalix.onlinedrivinglicence.applydrivinglicence.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

public class AC_DocViewer extends AppCompatActivity {
    ImageView backButton;
    /**
     * Shown only while speech is playing, and hidden again by its own tap or by the poll.
     */
    ImageView stopButton;
    /**
     * Visible whenever no speech is playing; tapping it hides it and shows stopButton.
     */
    ImageView speakButton;
    /**
     * Created in onCreate. Its language is set only from the init callback, once the engine
     * reports its status.
     */
    TextToSpeech tts;

    // Checks every 100 ms whether speech has ended and shows the speak button again
    public void pollSpeechState() {
        // A Handler built with no argument posts to the looper of the calling thread, which here
        // is the main thread from onCreate, so run may change views directly.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // tts is assigned in onCreate before the first poll, so it is non-null here; after
                // shutdown, isSpeaking simply reports false.
                if (!AC_DocViewer.this.tts.isSpeaking()) {
                    // Only the hide and show run on the not-speaking check, so while speech plays
                    // the buttons are left as they are.
                    AC_DocViewer.this.stopButton.setVisibility(View.GONE);
                    AC_DocViewer.this.speakButton.setVisibility(View.VISIBLE);
                }
                // Reposts itself until the activity is destroyed, so polling ends with the screen.
                if (!AC_DocViewer.this.isDestroyed()) {
                    // With a 100 ms delay, the speak button comes back at most about a tenth of a
                    // second after speech ends.
                    handler.postDelayed(this, 100);
                }
            }
        }, 100);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Shuts down on back press; onDestroy shuts down too, onPause and onStop just stop speech.
        if (this.tts != null) {
            this.tts.stop();
            this.tts.shutdown();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ac_activity_details);


        com.pesonal.adsdk.AdManager.getInstance(this).showNativeAd(this, findViewById(R.id.native_ad_container), new com.pesonal.adsdk.AdManager.NativeAdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        });


        this.backButton = findViewById(R.id.backmy);
        this.stopButton = findViewById(R.id.button);
        this.speakButton = findViewById(R.id.textToSpeech);

        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        this.stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The poll would make the same swap on its next tick once isSpeaking turns false;
                // doing it here makes the change immediate.
                AC_DocViewer.this.stopButton.setVisibility(View.GONE);
                AC_DocViewer.this.speakButton.setVisibility(View.VISIBLE);
                AC_DocViewer.this.tts.stop();
            }
        });
        // Built with the application context. Language setup waits for onInit because the engine
        // signals through that callback when its initialisation is done.
        this.tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Any status but ERROR gets the UK locale; on failure the engine keeps its default.
                if (status != TextToSpeech.ERROR) {
                    AC_DocViewer.this.tts.setLanguage(Locale.UK);
                }
            }
        });
        this.speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The buttons are swapped before speak is called, so the stop button is showing
                // for the whole time the text is read.
                AC_DocViewer.this.stopButton.setVisibility(View.VISIBLE);
                AC_DocViewer.this.speakButton.setVisibility(View.GONE);
                // Reads whatever tv_details shows at tap time, so the spoken text is the
                // plain-text form of the HTML set for the current key.
                String text = ((TextView) AC_DocViewer.this.findViewById(R.id.tv_details)).getText().toString();
                // QUEUE_FLUSH: a new tap replaces any speech in progress instead of queueing after
                // it.
                AC_DocViewer.this.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
            }
        });
        // A TextView runs a marquee only while it is selected, so this lets a long title scroll if
        // the layout sets marquee ellipsizing.
        findViewById(R.id.tv_title).setSelected(true);
        // For a key that matches none of the branches below, the title, details and link rows keep
        // the layout's own content. The buttons and the speech poll are still set up.
        String key = getIntent().getStringExtra("KEY");
        // Each branch takes its title and details from a pair of string resources, rendering the
        // details through Html.fromHtml so their markup shows as styled text. It then makes
        // visible only the link rows it fills with fixed form links and gives each of them a
        // LinkCopyListener. The rows it does not touch keep their layout state.
        if (key.equals("RCVR")) {
            ((TextView) findViewById(R.id.tv_title)).setText(getResources().getString(R.string.vehicle_reg_text));
            ((TextView) findViewById(R.id.tv_details)).setText(Html.fromHtml(getResources().getString(R.string.vehicle_reg_text1)));
            findViewById(R.id.tv_link1).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_link1)).setText("https://vahan.nic.in/nrservices/forms/form20.pdf");
            findViewById(R.id.tv_link2).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_link2)).setText("https://vahan.nic.in/nrservices/forms/form34.pdf");
            findViewById(R.id.tv_link3).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_link3)).setText("https://vahan.nic.in/nrservices/forms/form60.pdf");
            findViewById(R.id.tv_link1).setOnClickListener(new LinkCopyListener(findViewById(R.id.tv_link1)));
            findViewById(R.id.tv_link2).setOnClickListener(new LinkCopyListener(findViewById(R.id.tv_link2)));
            findViewById(R.id.tv_link3).setOnClickListener(new LinkCopyListener(findViewById(R.id.tv_link3)));
        } else if (key.equals("RCRENEW")) {
            ((TextView) findViewById(R.id.tv_title)).setText(getResources().getString(R.string.rc_renew_text));
            ((TextView) findViewById(R.id.tv_details)).setText(Html.fromHtml(getResources().getString(R.string.rc_renew_text1)));
            // This key uses a single link row.
            findViewById(R.id.tv_link1).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_link1)).setText("https://vahan.nic.in/nrservices/forms/form60.pdf");
            findViewById(R.id.tv_link1).setOnClickListener(new LinkCopyListener(findViewById(R.id.tv_link1)));
        } else if (key.equals("RCDUPRC")) {
            ((TextView) findViewById(R.id.tv_title)).setText(getResources().getString(R.string.duplicate_rc_text));
            ((TextView) findViewById(R.id.tv_details)).setText(Html.fromHtml(getResources().getString(R.string.duplicate_rc_text1)));
            findViewById(R.id.tv_link1).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_link1)).setText("https://vahan.nic.in/nrservices/forms/form26.pdf");
            findViewById(R.id.tv_link2).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_link2)).setText("https://vahan.nic.in/nrservices/forms/form60.pdf");
            findViewById(R.id.tv_link1).setOnClickListener(new LinkCopyListener(findViewById(R.id.tv_link1)));
            findViewById(R.id.tv_link2).setOnClickListener(new LinkCopyListener(findViewById(R.id.tv_link2)));
        } else if (key.equals("RCNOOBJ")) {
            ((TextView) findViewById(R.id.tv_title)).setText(getResources().getString(R.string.noc_text));
            ((TextView) findViewById(R.id.tv_details)).setText(Html.fromHtml(getResources().getString(R.string.noc_text1)));
            findViewById(R.id.tv_link1).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_link1)).setText("https://vahan.nic.in/nrservices/forms/form28.pdf");
            findViewById(R.id.tv_link1).setOnClickListener(new LinkCopyListener(findViewById(R.id.tv_link1)));
        } else if (key.equals("RCHPENDOR")) {
            ((TextView) findViewById(R.id.tv_title)).setText(getResources().getString(R.string.hp_endorsement_text));
            ((TextView) findViewById(R.id.tv_details)).setText(Html.fromHtml(getResources().getString(R.string.hp_endorsement_text1)));
            findViewById(R.id.tv_link1).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_link1)).setText("https://vahan.nic.in/nrservices/forms/form34.pdf");
            findViewById(R.id.tv_link2).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_link2)).setText("https://vahan.nic.in/nrservices/forms/form60.pdf");
            findViewById(R.id.tv_link1).setOnClickListener(new LinkCopyListener(findViewById(R.id.tv_link1)));
            findViewById(R.id.tv_link2).setOnClickListener(new LinkCopyListener(findViewById(R.id.tv_link2)));
        } else if (key.equals("RCHPCANCEL")) {
            ((TextView) findViewById(R.id.tv_title)).setText(getResources().getString(R.string.hp_cancel_text));
            ((TextView) findViewById(R.id.tv_details)).setText(Html.fromHtml(getResources().getString(R.string.hp_cancel_text1)));
            findViewById(R.id.tv_link1).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_link1)).setText("https://vahan.nic.in/nrservices/forms/form36.pdf");
            findViewById(R.id.tv_link2).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_link2)).setText("https://vahan.nic.in/nrservices/forms/form35.pdf");
            findViewById(R.id.tv_link3).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_link3)).setText("https://vahan.nic.in/nrservices/forms/form60.pdf");
            findViewById(R.id.tv_link1).setOnClickListener(new LinkCopyListener(findViewById(R.id.tv_link1)));
            findViewById(R.id.tv_link2).setOnClickListener(new LinkCopyListener(findViewById(R.id.tv_link2)));
            findViewById(R.id.tv_link3).setOnClickListener(new LinkCopyListener(findViewById(R.id.tv_link3)));
        } else if (key.equals("RCADDCHANGE")) {
            ((TextView) findViewById(R.id.tv_title)).setText(getResources().getString(R.string.address_change_text));
            ((TextView) findViewById(R.id.tv_details)).setText(Html.fromHtml(getResources().getString(R.string.address_change_text1)));
            findViewById(R.id.tv_link1).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_link1)).setText("https://vahan.nic.in/nrservices/forms/form33.pdf");
            findViewById(R.id.tv_link2).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_link2)).setText("https://vahan.nic.in/nrservices/forms/form60.pdf");
            findViewById(R.id.tv_link1).setOnClickListener(new LinkCopyListener(findViewById(R.id.tv_link1)));
            findViewById(R.id.tv_link2).setOnClickListener(new LinkCopyListener(findViewById(R.id.tv_link2)));
        } else if (key.equals("RCVEHREASS")) {
            ((TextView) findViewById(R.id.tv_title)).setText(getResources().getString(R.string.resassign_text));
            ((TextView) findViewById(R.id.tv_details)).setText(Html.fromHtml(getResources().getString(R.string.resassign_text1)));
            // Only this key fills all four link rows, tv_link4 included; every other branch uses
            // three or fewer.
            findViewById(R.id.tv_link1).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_link1)).setText("https://vahan.nic.in/nrservices/forms/form27.pdf");
            findViewById(R.id.tv_link2).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_link2)).setText("https://vahan.nic.in/nrservices/forms/form28.pdf");
            findViewById(R.id.tv_link3).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_link3)).setText("https://vahan.nic.in/nrservices/forms/form20.pdf");
            findViewById(R.id.tv_link4).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_link4)).setText("https://vahan.nic.in/nrservices/forms/form60.pdf");
            findViewById(R.id.tv_link1).setOnClickListener(new LinkCopyListener(findViewById(R.id.tv_link1)));
            findViewById(R.id.tv_link2).setOnClickListener(new LinkCopyListener(findViewById(R.id.tv_link2)));
            findViewById(R.id.tv_link3).setOnClickListener(new LinkCopyListener(findViewById(R.id.tv_link3)));
            findViewById(R.id.tv_link4).setOnClickListener(new LinkCopyListener(findViewById(R.id.tv_link4)));
        }
        // Polling starts once per onCreate, after the views are set up, and its loop ends when
        // isDestroyed turns true.
        pollSpeechState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any speech before shutdown, so nothing keeps playing after the screen is gone.
        if (this.tts != null) {
            this.tts.stop();
            this.tts.shutdown();
        }
    }

    @Override
    public void onPause() {
        // Stops speech before super.onPause, so it ends as soon as the screen loses focus. The
        // buttons are left as they are, and the poll swaps them back on its next tick.
        if (this.tts != null) {
            this.tts.stop();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops speech again once the screen is no longer visible; tts here is the engine that
        // onCreate created.
        this.tts.stop();
    }

    /**
     * Each link row gets its own instance, which holds that row's TextView.
     */
    class LinkCopyListener implements View.OnClickListener {
        final TextView linkView;

        LinkCopyListener(TextView textView) {
            this.linkView = textView;
        }

        /**
         * A tap puts the row's current text on the clipboard as plain text labelled "Copy Links",
         * so it copies exactly the link that onCreate wrote. It then confirms with a short
         * Snackbar anchored on the tapped view.
         */
        @Override
        public void onClick(View view) {
            ((ClipboardManager) AC_DocViewer.this.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copy Links", this.linkView.getText().toString()));
            Snackbar.make(view, "Link has been copied.", Snackbar.LENGTH_SHORT).show();
        }
    }
}
