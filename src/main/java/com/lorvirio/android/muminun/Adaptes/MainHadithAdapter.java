/*
 * Lists hadith books in a RecyclerView, each row showing a title and a forward arrow from
 * item_azkar. The title is the Arabic name when the session language is "ar" and that name is not
 * blank, and the English name otherwise. Tapping a row starts SubHadithActivity with the row's
 * book in the "Type" extra and then finishes the current activity, so the adapter must be built
 * with an Activity as its context.
 */
package com.lorvirio.android.muminun.Adaptes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.android.muminun.Common.SubHadithActivity;
import com.lorvirio.android.muminun.DTO.HadithDTOs;
import com.lorvirio.android.muminun.Dialog.DialogAzkarDetails;
import com.lorvirio.android.muminun.MyApplication;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.DBUtili;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.safedk.android.utils.Logger;

import java.util.List;

import unnamed.StringUtils;

public class MainHadithAdapter extends RecyclerView.Adapter<MainHadithAdapter.MyViewHolder> {

    public SessionApp session;
    public Context context;
    public List<HadithDTOs> hadiths;
    public DBUtili dbUtil;


    /**
     * Gets the shared database helper from the application instance rather than from the passed
     * context, and opens it.
     */
    public MainHadithAdapter(Context Acontext, List<HadithDTOs> ihadiths) {
        context = Acontext;
        hadiths = ihadiths;
        session = new SessionApp(Acontext);
        dbUtil = DBUtili.getInstance(MyApplication.getInstance());
        dbUtil.openDB();
    }

    /**
     * Casts the adapter's context to FragmentActivity and shows the dialog through its framework
     * fragment manager under the tag "Dialog", so this works only when the context is such an
     * activity.
     */
    public void OpenDialogAzkarDetails(int HadithID) {
        DialogAzkarDetails cdd = new DialogAzkarDetails(HadithID);
        cdd.show(((FragmentActivity) context).getFragmentManager(), "Dialog");
    }

    @Override
    public int getItemCount() {
        return hadiths.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final HadithDTOs hadith = hadiths.get(position);
        if (session.getLang().equalsIgnoreCase("ar") && hadith.getName_ar().trim().length() > 0) {
            holder.title.setText(hadith.getName_ar());
        } else {
            holder.title.setText(hadith.getName_en());
        }
        holder.icon.setImageResource(R.drawable.ic_baseline_arrow_forward_ios_24);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() runs right after the start request, so going back from
                // SubHadithActivity does not return to this list.
                Intent intent = new Intent(context, SubHadithActivity.class);
                intent.putExtra("Type", hadith.getBook());
                startActivityWithSafeDkLog(context, intent);
                ((Activity) context).finish();
            }
        });


    }

    // Logs the call for SafeDK and skips a null intent
    public static void startActivityWithSafeDkLog(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // MyViewHolder looks up the Title, Favorite and master views by id, so item_azkar must
        // keep those ids.
        View itemView = StringUtils.inflateView(parent, R.layout.item_azkar, parent, false);
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;
        public LinearLayout container;

        public MyViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.Favorite);
            title = (TextView) view.findViewById(R.id.Title);
            container = (LinearLayout) view.findViewById(R.id.master);
        }
    }


}
