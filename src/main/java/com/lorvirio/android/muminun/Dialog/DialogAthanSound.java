/*
 * Shows a dialog for choosing the adhan sound of one prayer type and stores the choice in the app
 * database. loadSounds builds the list from bundled raw resources, then adds user-added sounds
 * from the database, and hands it to the inner RecyclerView adapter, which checks the row matching
 * the stored setting. Click handling is delegated to listener classes that receive this fragment
 * and work on its public fields (soundId, customSoundPath, customSoundId, player, sounds).
 * Previewing a sound through playPreview also saves the current selection via saveSelectedSound.
 * Adding a sound goes through a storage permission check, the MediaStore audio picker,
 * onActivityResult and a reload of the list.
 */
package com.lorvirio.android.muminun.Dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.android.muminun.DTO.AzanSoundCustomDTOs;
import com.lorvirio.android.muminun.DTO.SoundSelectorDTOs;
import com.lorvirio.android.muminun.MyApplication;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.DBUtili;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AthanSoundClick;
import unnamed.AthanSoundClickListener;
import unnamed.AthanSoundClickListener2;
import unnamed.AthanSoundClickListener3;
import unnamed.AthanSoundClickListener4;
import unnamed.AthanSoundClickListener5;
import unnamed.AthanSoundClickListener6;
import unnamed.CloseClickListener3;
import unnamed.DeleteItemClickListener;
import unnamed.PlayIconClickListener;
import unnamed.PlaybackCompletionListener2;
import unnamed.SaveClickListener;
import unnamed.StringUtils;

/**
 * The lint suppression covers the argument constructors below; the view and state fields are
 * public because the listener classes built with this fragment read and write them.
 */
@SuppressLint("ValidFragment")
public  class  DialogAthanSound extends DialogFragment{

    public RecyclerView recyclerView;
    /**
     * Id of the chosen built-in sound, or of the custom slot (6 for prayer type 1, 10 otherwise);
     * -1 means nothing chosen, and saveSelectedSound writes nothing while it stays at -1.
     */
    public  int soundId = -1;
    public ImageView playIcon;
    public LinearLayout fajerLayout;
    public LinearLayout dhuhrLayout;
    public LinearLayout asrLayout;
    public LinearLayout maghribLayout;
    public LinearLayout ishaLayout;
    /**
     * 0 gives a full-screen, untitled dialog sized to match_parent; 1 gives a default-style dialog
     * with 50-unit margins; any other value gets neither treatment.
     */
    public int layoutMode = 0;
    public DBUtili database;
    public MediaPlayer  player;
    public Button saveButton ;
    public Button addVoiceButton ;
    public ImageView closeIcon;
    /**
     * Values 1 to 5 select which of the five prayer layouts is drawn differently in loadSounds; 1
     * also switches to the separate built-in list and the custom slot id 6.
     */
    public int prayerType ;
    /**
     * The same list object is handed to each new adapter, so clearing it in loadSounds empties the
     * old adapter's items as well.
     */
    public List<SoundSelectorDTOs> sounds = new ArrayList<>();
    /**
     * Path and database id of the custom sound to save; loadSounds resets them to "" and -2 on
     * every rebuild, so a custom selection must be made again after a reload.
     */
    public   String   customSoundPath = "";
    public   int   customSoundId = -2;

    public LoadingRequest loadingRequest;

    /**
     * The system recreates fragments through the no-arg constructor, so prayerType and layoutMode
     * are kept in the saved state, from which onCreate restores them.
     */
    @SuppressLint("ValidFragment")
    public DialogAthanSound(int type){
        prayerType = type ;
    }

    public DialogAthanSound()
    {
    }

    /**
     * layoutFlag becomes layoutMode, which decides between full-screen and margined presentation
     * in onCreate, onCreateDialog, onStart and onCreateView.
     */
    @SuppressLint("ValidFragment")
    public DialogAthanSound(int type, int layoutFlag)
    {
        layoutMode = layoutFlag;
        prayerType = type ;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Only the full-screen mode resizes the window to match_parent and sets its background
        // color, once the dialog exists at start.
        if (dialog != null && layoutMode ==0) {
            StringUtils.setWindowBackgroundColor( 0,StringUtils.setDialogLayout( dialog , LinearLayout.LayoutParams.MATCH_PARENT ,  LinearLayout.LayoutParams.MATCH_PARENT ));

        }

     }

    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A recreated fragment comes back through the no-arg constructor with both fields at their
        // defaults, so they are taken from the saved bundle before setStyle reads layoutMode.
        if (savedInstanceState != null) {
            prayerType = savedInstanceState.getInt("prayerType");
            layoutMode = savedInstanceState.getInt("layoutMode");
        }
        // setStyle has to run before the dialog is built in onCreateDialog, which is why it lives
        // in onCreate rather than in onCreateView.
        if(layoutMode==0) {
            setStyle( DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyleDialog );
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("prayerType", prayerType);
        outState.putInt("layoutMode", layoutMode);
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog (savedInstanceState);
        // Margins are applied only in mode 1; in mode 0 the full-screen style and onStart sizing
        // handle the window instead.
        if(layoutMode==1) {
            LoadingRequest.setMargins( dialog, 50, 50, 50, 50 );
        }
        return dialog ;
    }

    public View  view ;
    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            Bundle savedInstanceState) {

        view=inflater.inflate(R.layout.fragment_athan_sound,container,false);
        if(layoutMode==0) {
            // Dropping the title must happen before the window's content is installed, and only
            // the full-screen mode does it.
            Objects.requireNonNull(getDialog().getWindow()).requestFeature( Window.FEATURE_NO_TITLE);
        }

        SessionApp sessionApp       = new SessionApp(getActivity());
        loadingRequest = new LoadingRequest(getActivity() );
        database =  DBUtili.getInstance( MyApplication.getInstance());
        // The database helper is a shared instance opened here; loadSounds and every bind of the
        // adapter query it, so it has to be open before loadSounds runs.
        database.openDB();
        recyclerView=view.findViewById( R.id.recycler_view);
        recyclerView.setLayoutManager( new LinearLayoutManager( getActivity(), LinearLayoutManager.VERTICAL, false ));
        // loadSounds is also where closeIcon, the five prayer layouts, playIcon, addVoiceButton
        // and saveButton are looked up, so it must run before the listeners below are attached or
        // those fields are still null.
        loadSounds();
        closeIcon.setOnClickListener( new CloseClickListener3( this ) );
        saveButton.setOnClickListener( new SaveClickListener( this ) );
        fajerLayout.setOnClickListener( new AthanSoundClickListener( this ) );
        dhuhrLayout.setOnClickListener( new AthanSoundClickListener2( this ) );
        asrLayout.setOnClickListener( new AthanSoundClick( this ) );
        maghribLayout.setOnClickListener( new AthanSoundClickListener3( this ) );
        ishaLayout.setOnClickListener( new AthanSoundClickListener4( this ) );
        playIcon.setOnClickListener( new PlayIconClickListener( this ) );
        addVoiceButton.setOnClickListener( new AthanSoundClickListener5( this ) );

        return view;
    }

    /**
     * Rebuilds everything the dialog shows for the current prayerType: it resets the custom
     * fields, re-finds the views, rebuilds the sound list, installs a new adapter and redraws the
     * prayer layouts. It is called both on creation and after a new sound is picked.
     */
    public void loadSounds(){

          customSoundPath = "";
          customSoundId = -2;
          sounds.clear();
          closeIcon = view.findViewById(R.id.Close);
          fajerLayout = view.findViewById(R.id.LayFajer);
          dhuhrLayout = view.findViewById(R.id.LayDhuhr);
          asrLayout = view.findViewById(R.id.LayAsr);
          maghribLayout = view.findViewById(R.id.LatMaghrib);
          ishaLayout = view.findViewById(R.id.LayIsha);

          playIcon = view.findViewById(R.id.PlayIcon);
          addVoiceButton = view.findViewById(R.id.AddVoice);
          saveButton = view.findViewById(R.id.Save);

        // Prayer type 1 has its own six built-in sounds with ids 0 to 5 in a non-sequential order;
        // 6 is kept for custom sounds, matching the check in saveSelectedSound.
        if(prayerType ==1)
        {
            sounds.add( new SoundSelectorDTOs( false,
                    "android.resource://" + getActivity().getPackageName() + "/" + R.raw.athan_e,
                    getResources().getString( R.string.azan_alert_9 ), 0 , prayerType ,-1) );
            sounds.add( new SoundSelectorDTOs( false,
                    "android.resource://" + getActivity().getPackageName() + "/" + R.raw.fajer_a,
                    getResources().getString( R.string.azan_alert_11 ), 3 , prayerType,-1) );
             sounds.add( new SoundSelectorDTOs( false,
                    "android.resource://" + getActivity().getPackageName() + "/" + R.raw.fajer_b,
                    getResources().getString( R.string.azan_alert_22 ), 1 , prayerType,-1) );
             sounds.add( new SoundSelectorDTOs( false,
                    "android.resource://" + getActivity().getPackageName() + "/" + R.raw.fajer_c,
                    getResources().getString( R.string.azan_alert_33 ), 2 , prayerType,-1) );
             sounds.add( new SoundSelectorDTOs( false,
                    "android.resource://" + getActivity().getPackageName() + "/" + R.raw.athan_i,
                    getResources().getString( R.string.azan_morocco_1 ), 4 , prayerType,-1) );
            sounds.add( new SoundSelectorDTOs( false,
                    "android.resource://" + getActivity().getPackageName() + "/" + R.raw.athan_j,
                    getResources().getString( R.string.azan_morocco_2 ), 5 , prayerType ,-1) );

         }
        else {
            // Other prayer types get nine built-in sounds with ids 0–3 and 5–9 (id 4 is skipped);
            // 10 is kept for custom sounds. The same athan_i and athan_j resources appear here as
            // 8 and 9 but as 4 and 5 in the type 1 list.
            sounds.add( new SoundSelectorDTOs( false,
                    "android.resource://" + getActivity().getPackageName() + "/" + R.raw.athan_e,
                    getResources().getString( R.string.azan_alert_9 ), 0 , prayerType ,-1) );
            sounds.add( new SoundSelectorDTOs( false,
                    "android.resource://" + getActivity().getPackageName() + "/" + R.raw.athan_b,
                    getResources().getString( R.string.azan_alert_2 ), 1 , prayerType,-1) );
            sounds.add( new SoundSelectorDTOs( false,
                    "android.resource://" + getActivity().getPackageName() + "/" + R.raw.athan_c,
                    getResources().getString( R.string.azan_alert_3 ), 2 , prayerType,-1) );
            sounds.add( new SoundSelectorDTOs( false,
                    "android.resource://" + getActivity().getPackageName() + "/" + R.raw.athan_d,
                    getResources().getString( R.string.azan_alert_4 ), 3 , prayerType,-1) );

            sounds.add( new SoundSelectorDTOs( false,
                    "android.resource://" + getActivity().getPackageName() + "/" + R.raw.athan_f,
                    getResources().getString( R.string.azan_alert_6 ), 5 , prayerType,-1) );
            sounds.add( new SoundSelectorDTOs( false,
                    "android.resource://" + getActivity().getPackageName() + "/" + R.raw.athan_g,
                    getResources().getString( R.string.azan_alert_8 ), 6 , prayerType,-1) );
            sounds.add( new SoundSelectorDTOs( false,
                    "android.resource://" + getActivity().getPackageName() + "/" + R.raw.athan_h,
                    getResources().getString( R.string.azan_alert_5 ), 7 , prayerType,-1) );


            sounds.add( new SoundSelectorDTOs( false,
                    "android.resource://" + getActivity().getPackageName() + "/" + R.raw.athan_i,
                    getResources().getString( R.string.azan_morocco_1 ), 8 , prayerType,-1) );
            sounds.add( new SoundSelectorDTOs( false,
                    "android.resource://" + getActivity().getPackageName() + "/" + R.raw.athan_j,
                    getResources().getString( R.string.azan_morocco_2 ), 9 , prayerType,-1) );

        }

        // Custom sounds are listed only when a settings row already exists for this prayer type;
        // with no row, only the built-in sounds appear.
        if(database.GetAzanSettingsMain(prayerType).size() >0)
        {

            Log.i("TagAlarm", "CurrentAzan  "+prayerType +" "+ database.GetAzanSettingsMain(prayerType).get( 0 ).getSoundID());

            List<AzanSoundCustomDTOs> customSoundsDB = database.GetVoiceAthan();

           // Each custom sound is titled with the shared "athan" string plus a 1-based index, so
           // the first database row shows as that string followed by 1, and it keeps its database
           // id as the custom id used for matching and deletion.
           for (  int ii =0 ; ii <customSoundsDB.size() ;ii++){

            if(prayerType ==1)
            {
             sounds.add( new SoundSelectorDTOs( false,
                    customSoundsDB.get( ii ).getSoundCustom(),
                     getResources().getString( R.string.athan)+(ii+1)
                    , 6 , prayerType ,customSoundsDB.get( ii ).getSoundID())
                        );

             }
              else
            {

                sounds.add( new SoundSelectorDTOs( false,
                        customSoundsDB.get( ii ).getSoundCustom(),
                        getResources().getString( R.string.athan)+(ii+1),
                        10 , prayerType ,customSoundsDB.get( ii ).getSoundID()) );

            }

        }

        }



          // A fresh adapter is installed on each call, so its selectedPosition starts again at -1
          // and the checked row comes only from the stored setting.
          recyclerView.setAdapter( new AzanSoundAdapter( getActivity(), sounds ) );

        // The layout for the current prayer type gets the trabi border drawable and the other four
        // get the main one; a type outside 1 to 5 leaves all five backgrounds unchanged.
        if(prayerType == 1)
        {
              StringUtils.setBackgroundFromResource( this, R.drawable.border_button_trabi_without_round, fajerLayout );
              StringUtils.setBackgroundFromResource( this, R.drawable.border_button_main_without_round, dhuhrLayout );
              StringUtils.setBackgroundFromResource( this, R.drawable.border_button_main_without_round, asrLayout );
              StringUtils.setBackgroundFromResource( this, R.drawable.border_button_main_without_round, maghribLayout );
              StringUtils.setBackgroundFromResource( this, R.drawable.border_button_main_without_round, ishaLayout );

        }
        else if(prayerType == 2)
        {
              StringUtils.setBackgroundFromResource( this, R.drawable.border_button_main_without_round, fajerLayout );
              StringUtils.setBackgroundFromResource( this, R.drawable.border_button_trabi_without_round, dhuhrLayout );
              StringUtils.setBackgroundFromResource( this, R.drawable.border_button_main_without_round, asrLayout );
              StringUtils.setBackgroundFromResource( this, R.drawable.border_button_main_without_round, maghribLayout );
              StringUtils.setBackgroundFromResource( this, R.drawable.border_button_main_without_round, ishaLayout );

        }

        else if(prayerType == 3)
        {
              StringUtils.setBackgroundFromResource( this, R.drawable.border_button_main_without_round, fajerLayout );
              StringUtils.setBackgroundFromResource( this, R.drawable.border_button_main_without_round, dhuhrLayout );
              StringUtils.setBackgroundFromResource( this, R.drawable.border_button_trabi_without_round, asrLayout );
              StringUtils.setBackgroundFromResource( this, R.drawable.border_button_main_without_round, maghribLayout );
              StringUtils.setBackgroundFromResource( this, R.drawable.border_button_main_without_round, ishaLayout );

        }
        else if(prayerType == 4)
        {
              StringUtils.setBackgroundFromResource( this, R.drawable.border_button_main_without_round, fajerLayout );
              StringUtils.setBackgroundFromResource( this, R.drawable.border_button_main_without_round, dhuhrLayout );
              StringUtils.setBackgroundFromResource( this, R.drawable.border_button_main_without_round, asrLayout );
              StringUtils.setBackgroundFromResource( this, R.drawable.border_button_trabi_without_round, maghribLayout );
              StringUtils.setBackgroundFromResource( this, R.drawable.border_button_main_without_round, ishaLayout );

        }
        else if(prayerType == 5)
        {
              StringUtils.setBackgroundFromResource( this, R.drawable.border_button_main_without_round, fajerLayout );
              StringUtils.setBackgroundFromResource( this, R.drawable.border_button_main_without_round, dhuhrLayout );
              StringUtils.setBackgroundFromResource( this, R.drawable.border_button_main_without_round, asrLayout );
              StringUtils.setBackgroundFromResource( this, R.drawable.border_button_main_without_round, maghribLayout );
              StringUtils.setBackgroundFromResource( this, R.drawable.border_button_trabi_without_round, ishaLayout );

        }
    }

    /**
     * Binds the sound list to radio-button rows. Which row is checked comes from the stored
     * setting until selectedPosition is set, and then from selectedPosition alone.
     */
    public class AzanSoundAdapter extends RecyclerView.Adapter<AzanSoundAdapter.MyViewHolder> {

        /**
         * -1 means no row has been picked in this adapter yet; once it is zero or more, it
         * overrides the database-based check state in every bind.
         */
        public   int   selectedPosition = -1;
        public List<SoundSelectorDTOs> items;
        /**
         * Outer fragment reference that the row listeners can reach through the adapter they are
         * given.
         */
        public DialogAthanSound dialog = DialogAthanSound.this;

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public  RadioButton   radioButton ;
            public  ImageView   deleteImage ;

            public MyViewHolder(View view) {
                super( view );
                radioButton = view.findViewById( R.id.RadioSelected ) ;
                LinearLayout master = view.findViewById( R.id.master) ;
                deleteImage = view.findViewById( R.id.deleteImg ) ;
            }
        }

       public AzanSoundAdapter(Context context, List<SoundSelectorDTOs> items) {
            this.items = items;
            SessionApp    sessionApp = new SessionApp( context);
       }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = StringUtils.inflateView(parent, R.layout.item_azan_sound, parent, false);
             return new MyViewHolder( view );
         }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            final SoundSelectorDTOs  view = items.get(position);
            // Built-in sounds carry custom id -1, so the delete icon appears only on user-added
            // sounds with a positive database id.
            if( view.getCustomSoundId() > 0)
             holder.deleteImage.setVisibility(View.VISIBLE);
            else
                holder.deleteImage.setVisibility(View.GONE);
            holder.radioButton.setText(view.getTitle());

            // custom sounds are matched by their custom id, built-in ones by sound id
            if(database.GetAzanSettingsMain(prayerType).size() == 0)
            {
                holder.radioButton.setChecked(false);
            }
            else if(prayerType ==1 && database.GetAzanSettingsMain(prayerType).get( 0 ).getSoundID() ==6
                  || database.GetAzanSettingsMain(prayerType).get( 0 ).getSoundID() ==10
                    )
            {
                // Only the matching custom row is touched here; its delete icon is hidden, so the
                // sound currently in use has no delete option.
                if(database.GetAzanSettingsMain(prayerType).get( 0 ).getSoundCustomId() ==view.getCustomSoundId()){

                    holder.radioButton.setChecked(true);
                    holder.deleteImage.setVisibility(View.GONE);
                }
                 }
            else if(database.GetAzanSettingsMain(prayerType).get( 0 ).getSoundID() == view.getSoundId()){

                holder.radioButton.setChecked(true);
             }
            else{

                holder.radioButton.setChecked(false);
            }

            if (selectedPosition >= 0) {
                    holder.radioButton.setChecked(position == selectedPosition);
             }

            // Each bind creates new listeners tied to this row's position and item, so a recycled
            // holder never keeps listeners from an older row.
            holder.radioButton.setOnClickListener( new AthanSoundClickListener6( this , position  , view) );
            holder.deleteImage.setOnClickListener( new DeleteItemClickListener( this , view) );
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    /**
     * Request code 1 is the value onActivityResult checks before reading the picked audio.
     */
    public void pickMusic() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
         safeStartActivityForResult( this, intent, 1 );
     }

    /**
     * A null intent is dropped without starting anything; otherwise the result is delivered back
     * to the given fragment's onActivityResult.
     */
    public static void safeStartActivityForResult(DialogFragment fragment, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/DialogFragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    public   Uri   selectedMusicUri;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only a successful pick for request code 1 is handled; a cancelled picker or any other
        // request code leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 1)
        {
                Uri musicUri = data.getData();
                if (musicUri != null) {
                    Log.i( "Uri",  " selectedMusicUri  ");

                    CursorLoader loader = new CursorLoader(getActivity(), musicUri,
                            new String[]{MediaStore.Audio.Media.DATA},
                            null, null, null);
                    // loadInBackground runs the query directly on the calling thread here, so the
                    // lookup of the file path blocks until the query returns.
                    Cursor cursor = loader.loadInBackground();
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                    cursor.moveToFirst();
                    String selectedAudioPath = cursor.getString(column_index);
                    // The stored value is the file system path from the DATA column, not the
                    // content Uri; loadSounds then reloads the list so the new sound appears as
                    // the next numbered custom entry, provided a settings row exists for this
                    // prayer type.
                    database.InsertVoiceAthan(selectedAudioPath,0);
                    loadSounds();

                }
        }
    }


    /**
     * Plays one sound at a time: any earlier player is stopped and released before a new one is
     * made, so repeated previews do not overlap. The shared player field is what onDismiss and
     * onDestroy later stop.
     */
    public static  void    playPreview(DialogAthanSound fragment, Context context, Uri uri)
    {
        if (fragment.player != null) {
            fragment.player.stop();
            fragment.player.release();
       }
        fragment.player = new MediaPlayer();
        try {
            fragment.player.setDataSource(context, uri);
             AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Stream volume indexes are never negative, so this check passes even when the music
            // stream is muted at 0; prepare runs synchronously before start.
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) >= 0)
            {
                fragment.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                fragment.player.prepare();
                fragment.player.start();
            }
            fragment.player.setOnCompletionListener( new PlaybackCompletionListener2( fragment ) );
            // Previewing also persists the current selection; if setDataSource or prepare throws,
            // the catch block is reached first and nothing is saved.
            fragment.saveSelectedSound();
        } catch (IOException e) {
            Log.e("TagAlarm", "" + e.getMessage());
            System.out.println("OOPS");
        }
    }

    /**
     * Checks the read permission for the running Android version and opens the picker at once when
     * it is already granted; otherwise it requests it with code 132 and lets
     * onRequestPermissionsResult continue.
     */
    public void verifyStoragePermissions(Activity activity)
    {
        // Check if we have read permission
        int currentapiVersion = Build.VERSION.SDK_INT;
        // Android 13 and later use the media-specific audio permission instead of the general
        // external storage permission.
        if (currentapiVersion >= Build.VERSION_CODES.TIRAMISU)
        {
            int audioPermission = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_MEDIA_AUDIO);

             if (audioPermission != PackageManager.PERMISSION_GRANTED)
            {
                requestPermissions(new String[]{
                                Manifest.permission.READ_MEDIA_AUDIO},
                        132);
                return;
            }

        }else{
            int permission = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            // Below Android 6 permissions are granted at install time, so no runtime request is
            // made there even if the check reports a denial.
            if (currentapiVersion >= Build.VERSION_CODES.M && permission != PackageManager.PERMISSION_GRANTED)
            {
                requestPermissions(new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        132);
                return;
            }
        }

        pickMusic();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode == 132)
         {
            // Only one permission is requested per call, so the first result decides; an empty
            // result array, as when the request is interrupted, shows the toast.
            if((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
            {
                pickMusic();
            }
            else
            {
                loadingRequest.MessToast(getResources().getString(R.string.the_app_need_storeg_permi));
            }
            return;
        }
    }

    /**
     * Chooses how to store soundId for prayerType. For example, type 1 with id 6, or any type with
     * id 10, is stored as a custom sound together with customSoundPath and customSoundId, while
     * type 2 with id 6 is stored as the built-in athan_g sound through AddSound.
     */
    public  void  saveSelectedSound()
    {
        if(soundId >-1)
        {
             if(soundId ==6 && prayerType ==1)
            {
                database.AddCustomSound(prayerType,soundId,customSoundPath,customSoundId);
            }
            else if(soundId ==10 )
            {
                database.AddCustomSound(prayerType,soundId,customSoundPath,customSoundId);
            }
            else
            {
                database.AddSound(prayerType,soundId);
             }

            Log.i("TagAlarm", "CurrentAzan  "+customSoundPath);
        }
    }

      @Override
    public void onDismiss(DialogInterface dialog)
    {
        // Stops any preview so it does not keep playing after the dialog is dismissed; the player
        // is released only when playPreview replaces it.
        if (player != null)
            player.stop();
        super.onDismiss(dialog);
    }

      @Override
    public void onDestroy()
    {
        // Stops the preview again in case the fragment is destroyed without being dismissed first.
        if (player != null)
            player.stop();
        super.onDestroy();
    }

}
