/*
 * Shows a dialog with six prayer rows. In each row the user sets the minute offset of the call
 * time, how its alert is delivered, and an optional silent period, all read from the settings
 * table through DBUtili. The fragment runs in one of two modes. Mode 0 fills the screen without a
 * title; mode 1 is an inset dialog that hides the change-sound button and opens DialogAthanSound
 * once it is dismissed. The inner adapter binds each row from the stored row whose id is position
 * + 1, and attaches listener objects that receive the adapter, the position and usually the
 * holder. On dismissal, an AzanActivity host reloads its prayer details.
 */
package com.lorvirio.android.muminun.Dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.android.muminun.Common.AzanActivity;
import com.lorvirio.android.muminun.MyApplication;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.DBUtili;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.NegativeSeekBar;
import com.lorvirio.android.muminun.Utility.PrayTimeCalculation;
import com.lorvirio.android.muminun.Utility.SessionApp;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.AzanSeekBarListener;
import unnamed.SilentSwitchListener;
import unnamed.SilentLayoutClickListener;
import unnamed.JustNotifyLayoutClickListener;
import unnamed.AthanNotifyLayoutClickListener;
import unnamed.AzanOffsetSeekListener;
import unnamed.AzanTimeIncrementListener;
import unnamed.AzanTimeIncreaseClickListener;
import unnamed.SilentDecreaseClickListener;
import unnamed.AzanSilentClickListener;
import unnamed.StringUtils;

/**
 * Lint is silenced because of the constructor that takes a mode. The mode lives only in a field
 * and is not written to the arguments bundle, so an instance the system recreates through the
 * no-argument constructor runs in mode 0.
 */
@SuppressLint("ValidFragment")
public class DialogAthanSetting extends DialogFragment {

    /**
     * 0 selects the full-screen dialog and 1 the inset dialog that leads on to the sound dialog.
     * The value is also passed to the adapter as layout_item.
     */
    public int mode = 0;

    public DialogAthanSetting() {
    }

    public DialogAthanSetting(int mode) {
        this.mode = mode;
    }

    public View view;
    public NotificationManager notificationManager;
    /**
     * Static, so every instance shares it, and each call to onCreateView replaces the list it
     * points to.
     */
    public static RecyclerView recycler_view;
    public SessionApp session;
    public ImageView close;

    /**
     * Opens the sound picker for a settings row id with a second flag. Rows pass position + 1 and
     * 0, while a mode 1 dismissal passes 1 and 1.
     */
    public void OpenDialogAthanSound( int id,int PrayTime) {
        DialogAthanSound dialog_athan_sound = new DialogAthanSound(id,PrayTime);
        dialog_athan_sound.show(getFragmentManager(), "Dialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is built. Only mode 0 gets the full-screen
        // theme, so mode 1 keeps the default dialog style.
        if (mode == 0)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog datePickerDialog = super.onCreateDialog(savedInstanceState);
        // Mode 1 insets the window by 50 on each side through LoadingRequest.setMargins; mode 0
        // leaves sizing to onStart.
        if (mode == 1) {
            LoadingRequest.setMargins(datePickerDialog, 50, 50, 50, 50);
        }
        return datePickerDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_athan_setting, container, false);

        if (mode == 0) {
            // Mode 0 drops the title bar. The feature request has to come before the dialog's
            // content is set, which DialogFragment does only after onCreateView returns.
            Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        }
        session = new SessionApp(getActivity());
        session.setFirstLoadHome(true);
        notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // isNotificationPolicyAccessGranted exists from API 23, so the check is guarded. When Do
        // Not Disturb access is granted and getFirstDiturb is still -1, it becomes 1. Bind later
        // reads that value to force the silent switch on for the row matching getDisturbId.
        if (Build.VERSION.SDK_INT >= 23) {// Android M

            if (notificationManager.isNotificationPolicyAccessGranted()) {
                if (session.getFirstDiturb() == -1) {
                    session.setFirstDiturb(1);
                }
            }
        }

        close = view.findViewById(R.id.Close);
        recycler_view = view.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter receives the mode, which hides every row's change-sound button in mode 1.
        recycler_view.setAdapter(new AzanSettingAdapter( getActivity(),mode));

        close.setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // The prayer times screen behind shows the times with the offsets just set.
        if (getActivity() instanceof AzanActivity) {
            ((AzanActivity) getActivity()).getPrayerDetails();
        }
        // Mode 1 hands straight on to the sound dialog for id 1 with flag 1. The null check skips
        // this once the fragment has lost its activity, since the fragment manager call needs a
        // host.
        if (mode == 1){
            if (getActivity() != null){
                OpenDialogAthanSound(1,1);
            }
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Window size is set in onStart, after the dialog window exists. Mode 0 stretches it to
        // match the parent in both directions and sets background colour value 0, while mode 1
        // keeps the margins from onCreateDialog.
        if (dialog != null && mode==0) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            StringUtils.setWindowBackgroundColor( 0,StringUtils.setDialogLayout(dialog,width,height));
        }
    }


    /**
     * Binds a fixed list of six rows. Positions 0 to 4 are Fajr, Dhuhr, Asr, Maghrib and Isha,
     * position 5 is Sunrise, and each row's settings id is position + 1.
     */
    public class AzanSettingAdapter extends RecyclerView.Adapter {

        public DBUtili dbUtili;
        public SessionApp session;
        public int layout_item;
        public int radio_selected_item = -1;
        public int selected_position = 0;
        public int selected_position_old = -1;
        public int selected_position_New = 0;
        /**
         * Offset range in minutes on either side of the computed time, so the offset seek bar
         * spans -60 to 60.
         */
        public int maxValueOffset = 60;

        /**
         * Opens the database through the singleton before any bind and loads the computed prayer
         * times once, so rows show the times as they were when the dialog opened. The parameter i
         * is the dialog mode.
         */
        public AzanSettingAdapter(Context context, int i) {
            this.context = context;
            dbUtili = DBUtili.getInstance(MyApplication.getInstance());
            dbUtili.openDB();
            session = new SessionApp(context);

            PrayTimeList = PrayTimeCalculation.PrayerTimeList(context);
            layout_item =i;
        }

        public Context context;
        public ArrayList<String> PrayTimeList;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = StringUtils.inflateView(parent, R.layout.item_athan, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            MyViewHolder  myViewHolder=(MyViewHolder)holder;
            // Range and visibility are set on every bind because holders are recycled between
            // rows.
            myViewHolder.seekBar.setMin(-maxValueOffset);
            myViewHolder.seekBar.setMax(maxValueOffset);


            // Sunrise has no alert options: its option block is removed, and the call-notification
            // choice is hidden but still takes up space.
            if (position == 5) {
                myViewHolder.LayOptions.setVisibility(View.GONE);
                myViewHolder.LaAthanNotifi.setVisibility(View.INVISIBLE);
            } else {
                myViewHolder.LayOptions.setVisibility(View.VISIBLE);
                myViewHolder.LaAthanNotifi.setVisibility(View.VISIBLE);
            }
            // The silent period may reach 45 minutes after Fajr and 30 after the other prayers.
            if (position == 0) {
                myViewHolder.seekBar_Silent.setMax(45);
            } else {
                myViewHolder.seekBar_Silent.setMax(30);
            }


            // The time list is not in row order: rows read indexes 0, 2, 3, 5, 6 and 1, so Sunrise
            // at index 1 shows last and index 4 is never shown. Each time gets ":00" seconds
            // appended and is shifted by the stored offset plus the session's extra minutes for
            // that prayer, in milliseconds. For example, a stored 3 and an extra 2 give 5 * 60 *
            // 1000 = 300000.
            if (position == 0) {
                myViewHolder.Title.setText(context.getResources().getString(R.string.fajr));
                myViewHolder.AthanTime.setText("(" + LoadingRequest.getAddTimeValue(PrayTimeList.get(0) + ":00", StringUtils.computeCountTimeChangeOffset( session,60,60,1000,((storedOffset(1) + (session.getAdditionalTimeFajer()))*60*1000)), session.getPrayerTimeFormat()) + ")");
            } else if (position == 1) {
                myViewHolder.Title.setText(context.getResources().getString(R.string.dhuhr));
                myViewHolder.AthanTime.setText("(" +  LoadingRequest.getAddTimeValue(PrayTimeList.get(2) + ":00", StringUtils.computeCountTimeChangeOffset( session,60,60,1000,((storedOffset(2) + (session.getAdditionalTimeDuhor()))*60*1000)), session.getPrayerTimeFormat()) + ")");
            } else if (position == 2) {
                myViewHolder.Title.setText(context.getResources().getString(R.string.asr));
                myViewHolder.AthanTime.setText("(" +LoadingRequest.getAddTimeValue(PrayTimeList.get(3) + ":00", StringUtils.computeCountTimeChangeOffset( session,60,60,1000,((storedOffset(3) + (session.getAdditionalTimeAsr()))*60*1000)), session.getPrayerTimeFormat())+ ")");
            } else if (position == 3) {
                myViewHolder.Title.setText(context.getResources().getString(R.string.maghrib));
                myViewHolder.AthanTime.setText("(" + LoadingRequest.getAddTimeValue(PrayTimeList.get(5) + ":00", StringUtils.computeCountTimeChangeOffset( session,60,60,1000,((storedOffset(4) + (session.getAdditionalTimeMaghreb()))*60*1000)), session.getPrayerTimeFormat())+ ")");
            } else if (position == 4) {
                myViewHolder.Title.setText(context.getResources().getString(R.string.ishaa));
                myViewHolder.AthanTime.setText("(" + LoadingRequest.getAddTimeValue(PrayTimeList.get(6) + ":00", StringUtils.computeCountTimeChangeOffset( session,60,60,1000,((storedOffset(5) + (session.getAdditionalTimeIsha()))*60*1000)), session.getPrayerTimeFormat())+ ")");
            } else if (position == 5) {
                myViewHolder.Title.setText(context.getResources().getString(R.string.sunrise));
                myViewHolder.AthanTime.setText("(" + LoadingRequest.getAddTimeValue(PrayTimeList.get(1) + ":00", StringUtils.computeCountTimeChangeOffset( session,60,60,1000,((storedOffset(6) + (session.getAdditionalTimeSunrise()))*60*1000)), session.getPrayerTimeFormat())+ ")");
            }
            // With no stored row for this id, the highlights, seek values and switch keep whatever
            // a recycled holder last showed.
            if (dbUtili.GetAzanSettingsMain(position + 1).size() > 0) {


                // For a Sunrise row stored with type 0, the choice hidden on that row,
                // AddTypeNotification(6, 2) is called before the highlight is chosen. The lookups
                // below query the table again rather than reusing the earlier result.
                if (position + 1 == 6 && dbUtili.GetAzanSettingsMain(position + 1).get(0).getAzanTypeNotification() == 0) {
                    dbUtili.AddTypeNotification(6, 2);
                }


                // Types 0, 1 and 2 each colour one choice (call notification, plain notification
                // or silent) with the trabi colour and the other two grey. Any other value leaves
                // the colours as they were.
                if (dbUtili.GetAzanSettingsMain(position + 1).get(0).getAzanTypeNotification() == 0) {
                    myViewHolder.TxtAthanNotifi.setTextColor(context.getResources().getColor(R.color.trabi));
                    myViewHolder.ImgAthanNotifi.setColorFilter(context.getResources().getColor(R.color.trabi), android.graphics.PorterDuff.Mode.SRC_ATOP);

                    myViewHolder.TxtJustNotifi.setTextColor(context.getResources().getColor(R.color.gray));
                    myViewHolder.ImgJustNotifi.setColorFilter(context.getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);


                    myViewHolder.TxtSilent.setTextColor(context.getResources().getColor(R.color.gray));
                    myViewHolder.ImgSilent.setColorFilter(context.getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);


                } else if (dbUtili.GetAzanSettingsMain(position + 1).get(0).getAzanTypeNotification() == 1) {
                    myViewHolder.TxtAthanNotifi.setTextColor(context.getResources().getColor(R.color.gray));
                    myViewHolder.ImgAthanNotifi.setColorFilter(context.getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);


                    myViewHolder.TxtJustNotifi.setTextColor(context.getResources().getColor(R.color.trabi));
                    myViewHolder.ImgJustNotifi.setColorFilter(context.getResources().getColor(R.color.trabi), android.graphics.PorterDuff.Mode.SRC_ATOP);


                    myViewHolder.TxtSilent.setTextColor(context.getResources().getColor(R.color.gray));
                    myViewHolder.ImgSilent.setColorFilter(context.getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);


                } else if (dbUtili.GetAzanSettingsMain(position + 1).get(0).getAzanTypeNotification() == 2) {
                    myViewHolder.TxtAthanNotifi.setTextColor(context.getResources().getColor(R.color.gray));
                    myViewHolder.ImgAthanNotifi.setColorFilter(context.getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);


                    myViewHolder.TxtJustNotifi.setTextColor(context.getResources().getColor(R.color.gray));
                    myViewHolder.ImgJustNotifi.setColorFilter(context.getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);

                    myViewHolder.TxtSilent.setTextColor(context.getResources().getColor(R.color.trabi));
                    myViewHolder.ImgSilent.setColorFilter(context.getResources().getColor(R.color.trabi), android.graphics.PorterDuff.Mode.SRC_ATOP);

                }


                // Only the five prayer rows, ids 1 to 5, load seek values. The offset bar gets 60
                // added to the stored offset, so a stored -5 becomes progress 55 while the text
                // shows -5. The silent bar takes the stored count as it is.
                if (position + 1 < 6) {


                    myViewHolder.seekBar.setProgress(
                            maxValueOffset + dbUtili.GetAzanSettingsMain(position + 1).get(0).getTimeAdditional()
                    );
                    myViewHolder.timerTxt.setText("( " + dbUtili.GetAzanSettingsMain(position + 1).get(0).getTimeAdditional() + " " + context.getString(R.string.min) + " )");


                    myViewHolder.seekBar_Silent.setProgress(
                           dbUtili.GetAzanSettingsMain(position + 1).get(0).getSilentCount()
                    );
                    myViewHolder.txt_Silent.setText("( " + dbUtili.GetAzanSettingsMain(position + 1).get(0).getSilentCount() + " " + context.getString(R.string.min) + " )");


                }


                // A silent flag of 1 checks the switch and shows the silent seek block with its
                // minutes. Any other value unchecks the switch, hides the block and clears the
                // text.
                if (dbUtili.GetAzanSettingsMain(position + 1).get(0).getSilentEnable() == 1) {

                    myViewHolder.enableSilent.setChecked(true);

                    myViewHolder.LaySilentSeekControl.setVisibility(View.VISIBLE);
                    myViewHolder.txt_Silent.setText("( " + dbUtili.GetAzanSettingsMain(position + 1).get(0).getSilentCount() + " " + context.getString(R.string.min) + " )");


                } else {


                    myViewHolder.enableSilent.setChecked(false);
                    myViewHolder.LaySilentSeekControl.setVisibility(View.GONE);




                    myViewHolder.txt_Silent.setText("");


                }

                // Once Do Not Disturb access has set the first-disturb flag to 1, the row whose
                // position equals getDisturbId shows silent as on, whatever its stored flag. This
                // only changes the view; nothing is written here.
                if (session.getFirstDiturb() == 1 && position == session.getDisturbId()) {


                    myViewHolder.enableSilent.setChecked(true);

                    myViewHolder.LaySilentSeekControl.setVisibility(View.VISIBLE);
                    myViewHolder.txt_Silent.setText("( " +dbUtili.GetAzanSettingsMain(position + 1).get(0).getSilentCount() + " " + context.getString(R.string.min) + " )");


                }

            }

            // Listeners are replaced on every bind and capture this position. With six fixed rows,
            // the position always names the same prayer.
            myViewHolder.LaySilent.setOnClickListener(new SilentLayoutClickListener(this, position));

            myViewHolder.LayJustNotifi.setOnClickListener(new JustNotifyLayoutClickListener(this, position));

            myViewHolder.LaAthanNotifi.setOnClickListener(new AthanNotifyLayoutClickListener(this, position));


            myViewHolder.seekBar.setOnSeekBarChangeListener(new AzanOffsetSeekListener(this, position, myViewHolder));

            // Runs LoadingRequest.motionView on the pressed view, then opens the sound picker for
            // this row's settings id with flag 0.
            myViewHolder.CSound.setOnClickListener(v -> {


                LoadingRequest.motionView(context, v);
                OpenDialogAthanSound(position  + 1,0);
            });


            myViewHolder.btn_decrease.setOnClickListener(new AzanTimeIncrementListener(this, myViewHolder, position));


            myViewHolder.btn_increase.setOnClickListener(new AzanTimeIncreaseClickListener(this, myViewHolder, position));


            myViewHolder.btn_decrease_Silent.setOnClickListener(new SilentDecreaseClickListener(this, myViewHolder, position));

            myViewHolder.btn_increase_Silent.setOnClickListener(new AzanSilentClickListener(this, myViewHolder, position));


            myViewHolder.seekBar_Silent.setOnSeekBarChangeListener(new AzanSeekBarListener(this, position, myViewHolder));


            myViewHolder.enableSilent.setOnClickListener(new SilentSwitchListener(this, myViewHolder, position));


            // layout_item is fixed for each adapter, so in mode 1 every row hides the button and
            // in mode 0 none do.
            if (layout_item==1){
                myViewHolder.CSound.setVisibility(View.GONE);
            }


        }

        /**
         * Returns the stored offset minutes for a settings id, or 0 when no row exists, so the
         * time header still shows when the table has no entry. It runs before the size check in
         * bind, unlike the seek values.
         */
        private int storedOffset(int id) {
            return dbUtili.GetAzanSettingsMain(id).size() > 0 ? dbUtili.GetAzanSettingsMain(id).get(0).getTimeAdditional() : 0;
        }

        @Override
        public int getItemCount() {
            // Always six: five prayers plus Sunrise, matching the position chain in bind.
            return 6;
        }



        /**
         * Holds the views of one item_athan row. They are looked up once per inflated view, so
         * bind only has to set values.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView Title, TxtSilent, TxtJustNotifi, TxtAthanNotifi;
            public Button CSound;
            public ImageView ImgSilent, ImgJustNotifi, ImgAthanNotifi;
            public LinearLayout LaySilent, LayJustNotifi, LaAthanNotifi;
            public NegativeSeekBar seekBar;
            public SeekBar seekBar_Silent;
            public LinearLayout LayOptions,LaySilentSeekControl;
            public TextView timerTxt,AthanTime,txt_Silent;
            public Switch enableSilent;
            public ImageView btn_increase,btn_decrease,btn_increase_Silent,btn_decrease_Silent;

            public MyViewHolder(View itemView) {
                super(itemView);

                this.Title = (TextView) itemView.findViewById(R.id.Title);
                this.TxtSilent = (TextView) itemView.findViewById(R.id.TxtSilent);
                this.TxtJustNotifi = (TextView) itemView.findViewById(R.id.TxtJustNotifi);
                this.TxtAthanNotifi = (TextView) itemView.findViewById(R.id.TxtAthanNotifi);
                this.CSound = (Button) itemView.findViewById(R.id.ChangeSound);
                this.ImgSilent = (ImageView) itemView.findViewById(R.id.ImgSilent);
                this.ImgJustNotifi = (ImageView) itemView.findViewById(R.id.ImgJustNotifi);
                this.ImgAthanNotifi = (ImageView) itemView.findViewById(R.id.ImgAthanNotifi);
                this.LaySilent = (LinearLayout) itemView.findViewById(R.id.LaySilent);
                this.LayJustNotifi = (LinearLayout) itemView.findViewById(R.id.LayJustNotifi);
                this.LaAthanNotifi = (LinearLayout) itemView.findViewById(R.id.LaAthanNotifi);
                this.seekBar = (NegativeSeekBar) itemView.findViewById(R.id.seekBar);
                this.LayOptions = (LinearLayout) itemView.findViewById(R.id.LayOptions);
                this.timerTxt = (TextView) itemView.findViewById(R.id.timerTxt);
                this.btn_decrease = (ImageView) itemView.findViewById(R.id.decrease);
                this.btn_increase = (ImageView) itemView.findViewById(R.id.increase);
                this.AthanTime = (TextView) itemView.findViewById(R.id.AthanTime);
                LinearLayout layTXT=(LinearLayout)itemView.findViewById(R.id.layTXT);

                LinearLayout LaySeekControl=(LinearLayout)itemView.findViewById(R.id.LaySeekControl);


                this.enableSilent=(Switch)itemView.findViewById(R.id.EnableSilent);


                this.btn_decrease_Silent=(ImageView)itemView.findViewById(R.id.SilentDecrease);
                this.btn_increase_Silent=(ImageView)itemView.findViewById(R.id.SilentIncrease);
                this.seekBar_Silent=(SeekBar) itemView.findViewById(R.id.SilentSeekBar);
                this.txt_Silent=(TextView) itemView.findViewById(R.id.SilentTxt);
                this.LaySilentSeekControl=(LinearLayout)itemView.findViewById(R.id.LaySilentSeekControl);

            }
        }
    }



}
