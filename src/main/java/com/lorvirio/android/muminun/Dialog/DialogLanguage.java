/*
 * Shows a full-screen language picker. Tapping any of the twelve language rows saves a language
 * code and the first-load flag through SessionApp, calls _LangChanged, then dismisses the dialog
 * and moves on. The int origin chooses both the next screen and whether the backdrop can close the
 * dialog. It is set by the constructor and carried across recreation in the saved state. With 0
 * the next screen is SelectLocationActivity, and with any other value it is HomeActivity; only a
 * positive value lets a tap on the master layout dismiss without choosing. In both navigation
 * branches the host activity is finished after the new one starts.
 */
package com.lorvirio.android.muminun.Dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.android.muminun.Common.HomeActivity;
import com.lorvirio.android.muminun.Common.SelectLocationActivity;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.safedk.android.utils.Logger;

import unnamed.StringUtils;

@SuppressLint("ValidFragment")
public class DialogLanguage extends DialogFragment {

    /**
     * Stays 0 when the no-argument constructor is used. The two checks test == 0 and > 0
     * separately: origin 0 leads to SelectLocationActivity with no backdrop dismissal, origin 1 to
     * HomeActivity with backdrop dismissal, and origin -1 to HomeActivity without it.
     */
    public int origin = 0;

    /**
     * Created anew in each onCreateView from the host activity, and used by every click handler
     * below.
     */
    public com.lorvirio.android.muminun.Utility.SessionApp sessionApp;
    public View rootView;

    /**
     * Each row is bound in onCreateView. When tapped, the rows store one fixed code each, in field
     * order: en, fr, ar, ms, tr, es, de, zh, hi, ur, bn or in.
     */
    public LinearLayout enLayout;
    public LinearLayout frLayout;
    public LinearLayout arLayout;
    public LinearLayout msLayout;
    public LinearLayout trLayout;
    public LinearLayout esLayout;
    public LinearLayout deLayout;
    public LinearLayout zhLayout;
    public LinearLayout hiLayout;
    public LinearLayout urLayout;
    public LinearLayout bnLayout;
    public LinearLayout inLayout;

    /**
     * Root container of the layout; it gets a click listener only when origin is positive.
     */
    public ConstraintLayout masterLayout;

    public DialogLanguage() {

    }

    /**
     * The system recreates fragments through the empty constructor, so `origin` is kept in the
     * saved state and restored in onCreate.
     */
    @SuppressLint("ValidFragment")
    public DialogLanguage(int origin) {

        this.origin = origin;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has a bundle. A fresh one keeps the constructor's value, which
        // is also the fallback when the key is absent.
        if (savedInstanceState != null) {
            origin = savedInstanceState.getInt("origin", origin);
        }

        // The style has to be set here, before onCreateDialog builds the dialog, for the
        // full-screen theme to apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleDialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one read in onCreate.
        outState.putInt("origin", origin);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so that the fragment framework, not the inflater, places the view.
        rootView = inflater.inflate(R.layout.fragment_lang, container, false);
        // The window feature must be requested before the dialog's content is set, which the
        // fragment does only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        sessionApp = new com.lorvirio.android.muminun.Utility.SessionApp(getActivity());

        arLayout = (LinearLayout) rootView.findViewById(R.id.LayAR);
        enLayout = (LinearLayout) rootView.findViewById(R.id.LayEN);
        frLayout = (LinearLayout) rootView.findViewById(R.id.LayFra);
        msLayout = (LinearLayout) rootView.findViewById(R.id.LayInd);
        trLayout = (LinearLayout) rootView.findViewById(R.id.LayTurkce);

        masterLayout = (ConstraintLayout) rootView.findViewById(R.id.Master);

        esLayout = (LinearLayout) rootView.findViewById(R.id.spanish);
        deLayout = (LinearLayout) rootView.findViewById(R.id.german);
        zhLayout = (LinearLayout) rootView.findViewById(R.id.Chinese);
        hiLayout = (LinearLayout) rootView.findViewById(R.id.Layhin);
        urLayout = (LinearLayout) rootView.findViewById(R.id.LayUr);
        bnLayout = (LinearLayout) rootView.findViewById(R.id.Laybn);
        inLayout = (LinearLayout) rootView.findViewById(R.id.Layindo);

        // All handlers follow the same order: store the code, set the first-load flag, run
        // _LangChanged, then openNextScreen. This way the choice is saved before the dialog is
        // dismissed and the activity finished.
        arLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionApp.setLang("ar");
                sessionApp.setFirstLoadLangPage(true);
                _LangChanged();
                openNextScreen();

            }
        });

        enLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionApp.setLang("en");
                sessionApp.setFirstLoadLangPage(true);
                _LangChanged();
                openNextScreen();
            }
        });

        frLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionApp.setLang("fr");
                sessionApp.setFirstLoadLangPage(true);
                _LangChanged();
                openNextScreen();
            }
        });

        msLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionApp.setLang("ms");
                sessionApp.setFirstLoadLangPage(true);
                _LangChanged();
                openNextScreen();
            }
        });

        trLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionApp.setLang("tr");
                sessionApp.setFirstLoadLangPage(true);
                _LangChanged();
                openNextScreen();
            }
        });


        esLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionApp.setLang("es");
                sessionApp.setFirstLoadLangPage(true);
                _LangChanged();
                openNextScreen();
            }
        });

        deLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionApp.setLang("de");
                sessionApp.setFirstLoadLangPage(true);
                _LangChanged();
                openNextScreen();
            }
        });

        zhLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionApp.setLang("zh");
                sessionApp.setFirstLoadLangPage(true);
                _LangChanged();
                openNextScreen();
            }
        });

        hiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionApp.setLang("hi");
                sessionApp.setFirstLoadLangPage(true);
                _LangChanged();
                openNextScreen();
            }
        });

        urLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionApp.setLang("ur");
                sessionApp.setFirstLoadLangPage(true);
                _LangChanged();
                openNextScreen();
            }
        });

        bnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionApp.setLang("bn");
                sessionApp.setFirstLoadLangPage(true);
                _LangChanged();
                openNextScreen();
            }
        });

        inLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionApp.setLang("in");
                sessionApp.setFirstLoadLangPage(true);
                _LangChanged();
                openNextScreen();
            }
        });


        // With origin 0 or negative the backdrop gets no listener, so tapping it does not close
        // the picker.
        if (origin > 0) {

            masterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dismiss();
                }
            });
        }


        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and the window sizing is
        // then skipped.
        if (dialog != null) {
            StringUtils.setWindowBackgroundColor(0, StringUtils.setDialogLayout(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));

        }

    }


    public void openNextScreen() {

        // The dialog is dismissed first. Each branch then starts the next activity and finishes
        // the host, so going back from the next screen does not return to the host activity.
        dismiss();
        if (origin == 0) {

            startActivityFromDialog(this, new Intent(getActivity(), SelectLocationActivity.class));
            getActivity().finish();
        } else {

            startActivityFromDialog(this, new Intent(getActivity(), HomeActivity.class));
            getActivity().finish();
        }
    }

    // Logs the call, then starts the activity; a null intent is ignored.
    public static void startActivityFromDialog(DialogFragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/DialogFragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

    /**
     * Called by every language handler after the session is updated and before navigation; its
     * body is empty.
     */
    public void _LangChanged() {
    }

}
