/*
 * Wraps each subclass's base context with the session's saved language through LocaleHelper, using
 * English when no language is stored.
 */
package com.lorvirio.android.muminun.Common;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvirio.android.muminun.Utility.LocaleHelper;
import com.lorvirio.android.muminun.Utility.SessionApp;

public class BaseActivity extends AppCompatActivity {
    public void attachBaseContext (Context context){



        SessionApp session = new SessionApp(context);
        if (context != null) {

            try {

                if(session.getLang()!=null){
                    super.attachBaseContext(LocaleHelper.onAttach(context, session.getLang()));
                }else{
                    super.attachBaseContext(LocaleHelper.onAttach(context, "en"));
                }



            }catch (Exception ex){
                // Errors are only logged, and the +"" keeps a null message from breaking Log.e.
                Log.e("RootApp",ex.getMessage()+"");
            }

        }

    }
}
