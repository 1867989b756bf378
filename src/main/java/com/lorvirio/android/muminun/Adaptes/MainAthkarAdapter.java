/*
 * Feeds a RecyclerView list of zekr categories, with a banner ad row mixed in after every six
 * entries. The constructor copies the given entries into items and inserts null markers, which
 * getItemViewType reports as type 3 and onCreateViewHolder turns into AdViewHolder rows; all other
 * rows use CustomViewHolder. Binding a category row shows its name in the SessionApp language,
 * reads and toggles its favorite flag through DBUtili, and opens DialogAzkarDetails on tap.
 * autoOpenMode lets the creator ask for one category's dialog to open by itself the first time
 * that category's row is bound.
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
import com.lorvirio.android.muminun.DTO.AzkarSqlliteDTOs;
import com.lorvirio.android.muminun.Dialog.DialogAzkarDetails;
import com.lorvirio.android.muminun.MyApplication;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.DBUtili;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils;

public class MainAthkarAdapter extends RecyclerView.Adapter<MainAthkarAdapter.MyViewHolder> {
    /**
     * Entries with null ad markers interleaved, so positions here are not indexes into the
     * caller's list.
     */
    public List<AzkarSqlliteDTOs> items;
    public Context context;
    /**
     * Request code checked on every bind; it is reset to 0 once the matching category's dialog has
     * opened.
     */
    public int autoOpenMode;
    public AdManager adManager;
    public SessionApp session;
    /**
     * Shared database helper, opened once in the constructor and queried on every category bind.
     */
    public DBUtili dbUtil;

    public MainAthkarAdapter(Context context, List<AzkarSqlliteDTOs> items, int autoOpenMode) {
        this.context = context;
        this.items = new ArrayList<>();
        // For example, 13 entries give 15 rows, with null markers at positions 6 and 13, just
        // ahead of original entries 6 and 12. A list of six or fewer entries gets no ad row, and
        // the caller's list itself is never modified.
        for (int i = 0; i < items.size(); i++) {
            // An ad slot (null entry) before every sixth item
            if (i % 6 == 0 && i > 0) {
                this.items.add(null);
            }
            this.items.add(items.get(i));
        }
        this.autoOpenMode = autoOpenMode;
        session = new SessionApp(context);
        adManager = new AdManager(context);
        dbUtil = DBUtili.getInstance(MyApplication.getInstance());
        // Opened here because onBindViewHolder queries the database for every category row it
        // binds.
        dbUtil.openDB();
    }

    /**
     * The context must be a FragmentActivity or the cast throws; the dialog is shown through that
     * activity's platform getFragmentManager under the tag "Dialog".
     */
    public void OpenDialogAzkarDetails(int ZekrId) {
        DialogAzkarDetails newFragment = new DialogAzkarDetails(ZekrId);
        newFragment.show(((FragmentActivity) context).getFragmentManager(), "Dialog");
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 3 comes from getItemViewType for null markers; every other type gets a category
        // row.
        if (viewType == 3) {
            view = StringUtils.inflateView(parent, R.layout.item_ad_recycler, parent, false);
            return new AdViewHolder(view);
        } else {
            view = StringUtils.inflateView(parent, R.layout.item_azkar, parent, false);
            return new CustomViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holderp, final int position) {
        if (holderp.getItemViewType() == 3) {
            AdViewHolder holder = (AdViewHolder) holderp;
            // Ad rows are recycled together with their container, so a banner is requested only
            // when LoadingRequest.hasViewChild is false for it; otherwise the existing content is
            // kept.
            if (!LoadingRequest.hasViewChild(holder.adContainer)) {
                adManager.BuildBannerComponentAdsSomePages(holder.adContainer, Constance.BannerPositionB.MainAzkar);
            }
        } else {
            final CustomViewHolder holder = (CustomViewHolder) holderp;
            final AzkarSqlliteDTOs azkar = this.items.get(position);
            // Queried on each bind. Only the first row's KEY_FAVORITE is used, and an empty result
            // counts as not favorite.
            final List<AzkarSqlliteDTOs> related = dbUtil.GetAzkarMain(azkar.getKEY_CATEGORYID());
            // Most languages fall back to the English category name when their own is null or
            // blank. en and de use English directly, and ar and zh have no fallback.
            if (session.getLang().equalsIgnoreCase("es")) {
                if (azkar.getCategoryes() != null && azkar.getCategoryes().trim().length() > 0) {
                    holder.titleView.setText(azkar.getCategoryes());
                } else {
                    if (StringUtils.getCategoryLength(azkar) > 0) {
                        holder.titleView.setText(azkar.getCategoryen());
                    }
                }
            } else if (session.getLang().equalsIgnoreCase("de")) {
                if (StringUtils.getCategoryLength(azkar) > 0) {
                    holder.titleView.setText(azkar.getCategoryen());
                }
            } else if (session.getLang().equalsIgnoreCase("fr")) {
                if (azkar.getCategoryfr() != null && azkar.getCategoryfr().trim().length() > 0) {
                    holder.titleView.setText(azkar.getCategoryfr());
                } else {
                    if (StringUtils.getCategoryLength(azkar) > 0) {
                        holder.titleView.setText(azkar.getCategoryen());
                    }
                }
            } else if (session.getLang().equalsIgnoreCase("in")) {
                if (azkar.getCategoryid() != null && azkar.getCategoryid().trim().length() > 0) {
                    holder.titleView.setText(azkar.getCategoryid());
                } else {
                    if (StringUtils.getCategoryLength(azkar) > 0) {
                        holder.titleView.setText(azkar.getCategoryen());
                    }
                }
            } else if (session.getLang().equalsIgnoreCase("tr")) {
                if (azkar.getCategorytr() != null && azkar.getCategorytr().trim().length() > 0) {
                    holder.titleView.setText(azkar.getCategorytr());
                } else {
                    if (StringUtils.getCategoryLength(azkar) > 0) {
                        holder.titleView.setText(azkar.getCategoryen());
                    }
                }
            } else if (session.getLang().equalsIgnoreCase("ar")) {
                if (azkar.getCategoryar().trim().length() > 0) {
                    holder.titleView.setText(azkar.getCategoryar());
                }
            } else if (session.getLang().equalsIgnoreCase("zh")) {
                if (azkar.getCategoryzh() != null && azkar.getCategoryzh().trim().length() > 0) {
                    holder.titleView.setText(azkar.getCategoryzh());
                }
            } else if (session.getLang().equalsIgnoreCase("en")) {
                if (StringUtils.getCategoryLength(azkar) > 0) {
                    holder.titleView.setText(azkar.getCategoryen());
                }
            } else if (session.getLang().equalsIgnoreCase("ms")) {
                if (azkar.getCategoryido() != null && azkar.getCategoryido().trim().length() > 0) {
                    holder.titleView.setText(azkar.getCategoryido());
                } else {
                    if (StringUtils.getCategoryLength(azkar) > 0) {
                        holder.titleView.setText(azkar.getCategoryen());
                    }
                }
            } else if (session.getLang().equalsIgnoreCase("bn")) {
                if (azkar.getCategorybn() != null && azkar.getCategorybn().trim().length() > 0) {
                    holder.titleView.setText(azkar.getCategorybn());
                } else {
                    if (StringUtils.getCategoryLength(azkar) > 0) {
                        holder.titleView.setText(azkar.getCategoryen());
                    }
                }
            } else if (session.getLang().equalsIgnoreCase("hi")) {
                if (azkar.getCategoryhi() != null && azkar.getCategoryhi().trim().length() > 0) {
                    holder.titleView.setText(azkar.getCategoryhi());
                } else {
                    if (StringUtils.getCategoryLength(azkar) > 0) {
                        holder.titleView.setText(azkar.getCategoryen());
                    }
                }
            } else if (session.getLang().equalsIgnoreCase("ur")) {
                if (azkar.getCategoryur() != null && azkar.getCategoryur().trim().length() > 0) {
                    holder.titleView.setText(azkar.getCategoryur());
                } else {
                    if (StringUtils.getCategoryLength(azkar) > 0) {
                        holder.titleView.setText(azkar.getCategoryen());
                    }
                }
            }
            if (related.size() <= 0) {
                holder.favoriteButton.setImageResource(R.drawable.ic_baseline_favorite_border_24);
            } else {
                if (related.get(0).getKEY_FAVORITE() == 1) {
                    holder.favoriteButton.setImageResource(R.drawable.ic_baseline_favorite_24);
                } else {
                    holder.favoriteButton.setImageResource(R.drawable.ic_baseline_favorite_border_24);
                }
            }
            holder.favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Decides from related as it was fetched at bind time. notifyDataSetChanged
                    // then rebinds the rows, so related is queried again and the next tap sees the
                    // new flag; for example, with no row yet, the first tap calls
                    // AddToFavorite(id, 1).
                    if (related.size() <= 0) {
                        dbUtil.AddToFavorite(azkar.getKEY_CATEGORYID(), 1);
                        holder.favoriteButton.setImageResource(R.drawable.ic_baseline_favorite_24);
                    } else {
                        if (related.get(0).getKEY_FAVORITE() == 1) {
                            dbUtil.AddToFavorite(azkar.getKEY_CATEGORYID(), 0);
                            holder.favoriteButton.setImageResource(R.drawable.ic_baseline_favorite_border_24);
                        } else {
                            dbUtil.AddToFavorite(azkar.getKEY_CATEGORYID(), 1);
                            holder.favoriteButton.setImageResource(R.drawable.ic_baseline_favorite_24);
                        }
                    }
                    notifyDataSetChanged();
                }
            });

            // Tapping anywhere on the row opens the details dialog for the category id, not for
            // the list position.
            holder.masterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OpenDialogAzkarDetails(azkar.getKEY_CATEGORYID());
                }
            });
            // Open the matching category once when the adapter was created with a request code
            if (autoOpenMode == 11331) {
                if (azkar.getKEY_CATEGORYID() == 2) {
                    autoOpenMode = 0;
                    OpenDialogAzkarDetails(azkar.getKEY_CATEGORYID());
                }
            } else if (autoOpenMode == 11332) {
                if (azkar.getKEY_CATEGORYID() == 3) {
                    autoOpenMode = 0;
                    OpenDialogAzkarDetails(azkar.getKEY_CATEGORYID());
                }

            } else if (autoOpenMode == 11333) {
                if (azkar.getKEY_CATEGORYID() == 4) {
                    autoOpenMode = 0;
                    OpenDialogAzkarDetails(azkar.getKEY_CATEGORYID());
                }

            } else if (autoOpenMode == 11334) {
                if (azkar.getKEY_CATEGORYID() == 5) {
                    autoOpenMode = 0;
                    OpenDialogAzkarDetails(azkar.getKEY_CATEGORYID());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the ad markers too, so it exceeds the caller's list size once that list has seven
        // or more entries.
        return items.size();
    }

    /**
     * Common base so onCreateViewHolder can return either row kind; it adds nothing of its own.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class AdViewHolder extends MyViewHolder {
        public LinearLayout adContainer;

        public AdViewHolder(View view) {
            super(view);
            // The ad layout's master view is the container the banner is placed into.
            adContainer = (LinearLayout) view.findViewById(R.id.master);
        }
    }

    public class CustomViewHolder extends MyViewHolder {
        public TextView titleView;
        public ImageView favoriteButton;
        public LinearLayout masterLayout;

        public CustomViewHolder(View view) {
            super(view);
            favoriteButton = (ImageView) view.findViewById(R.id.Favorite);
            titleView = (TextView) view.findViewById(R.id.Title);
            masterLayout = (LinearLayout) view.findViewById(R.id.master);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are the ad markers inserted by the constructor. 3 and 2 are the only types
        // returned, and onCreateViewHolder tests only for 3.
        if (items.get(position) == null) {
            return 3;
        } else {
            return 2;
        }
    }
}
