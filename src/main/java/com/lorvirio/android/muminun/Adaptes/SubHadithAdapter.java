/*
 * Shows the hadiths of one book in a RecyclerView with banner ad rows mixed in. The constructor
 * copies the given list and inserts null entries as ad slots. getItemViewType maps null to type 3
 * and any hadith to type 2, and both onCreateViewHolder and onBindViewHolder branch on that type
 * to use AdViewHolder or CustomViewHolder. Hadith rows show the hadith text and open a details
 * dialog on tap, while ad rows ask AdManager for a banner.
 */
package com.lorvirio.android.muminun.Adaptes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.DTO.HadithDTOs;
import com.lorvirio.android.muminun.Dialog.DialogSubHadithDetails;
import com.lorvirio.android.muminun.MyApplication;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.DBUtili;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils;

public class SubHadithAdapter extends RecyclerView.Adapter<SubHadithAdapter.MyViewHolder> {


    public Context context;
    public List<HadithDTOs> items;
    public AdManager adManager;


    public DBUtili dbUtil;

    public SubHadithAdapter(Context Acontext, List<HadithDTOs> itemsx) {
        context = Acontext;

        // a null entry before every fifth item marks an ad slot
        items = new ArrayList<>();
        // Example: 12 hadiths become 14 entries, with nulls at indices 5 and 11. Exactly 5 hadiths
        // get no null, and an empty list stays empty.
        for (int i = 0; i < itemsx.size(); i++) {

            if (i % 5 == 0 && i > 0)
                items.add(null);
            items.add(itemsx.get(i));
        }

        new SessionApp(Acontext);
        adManager = new AdManager(Acontext);

        dbUtil = DBUtili.getInstance(MyApplication.getInstance());
        dbUtil.openDB();
    }

    /**
     * Requires the context to be a FragmentActivity; the dialog is shown through its framework
     * fragment manager under the tag "Dialog".
     */
    public void OpenDialogSubHadithDetails(HadithDTOs hadithDTOs) {
        DialogSubHadithDetails cdd = new DialogSubHadithDetails(hadithDTOs);
        cdd.show(((FragmentActivity) context).getFragmentManager(), "Dialog");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 3 marks an ad slot. onCreateViewHolder must use the same numbers so the casts in
        // onBindViewHolder hold.
        if (items.get(position) == null) {
            return 3;
        }

        return 2;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (holder.getItemViewType() == 3) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            // Builds a banner only when hasViewChild returns false for the container, so a
            // recycled ad holder that already holds a view is not filled again.
            if (!LoadingRequest.hasViewChild(adViewHolder.adContainer))
                adManager.BuildBannerComponentAdsSomePages(adViewHolder.adContainer, Constance.BannerPositionB.MainHadeth);
        } else {

            CustomViewHolder viewHolder = (CustomViewHolder) holder;
            // Non-null here, because only null entries get type 3.
            final HadithDTOs hadithDTOs = items.get(position);


            viewHolder.title.setText(hadithDTOs.getHadithText());

            viewHolder.icon.setImageResource(R.drawable.ic_baseline_arrow_forward_ios_24);


            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog receives the whole hadith object.
                    OpenDialogSubHadithDetails(hadithDTOs);

                }
            });


        }

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        MyViewHolder viewHolder;
        if (viewType == 3) {
            // Ad rows use item_ad_recycler, whose master view becomes the banner container; all
            // other types use item_azkar.
            itemView = StringUtils.inflateView(parent, R.layout.item_ad_recycler, parent, false);
            viewHolder = new AdViewHolder(itemView);
        } else {
            itemView = StringUtils.inflateView(parent, R.layout.item_azkar, parent, false);
            viewHolder = new CustomViewHolder(itemView);
        }
        return (viewHolder);
    }

    /**
     * Common base type for the adapter's generic parameter; it looks up no views itself.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        public MyViewHolder(View view) {
            super(view);

        }
    }

    public class AdViewHolder extends MyViewHolder {
        public LinearLayout adContainer;


        public AdViewHolder(View view) {
            super(view);
            adContainer = (LinearLayout) view.findViewById(R.id.master);

        }
    }

    public class CustomViewHolder extends MyViewHolder {
        public TextView title;
        public ImageView icon;
        public LinearLayout container;

        public CustomViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.Favorite);
            title = (TextView) view.findViewById(R.id.Title);
            container = (LinearLayout) view.findViewById(R.id.master);
        }
    }

}
