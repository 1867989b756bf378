/*
 * Builds one swipeable page per zekr entry for a ViewPager. Each page shows the entry's text and,
 * when one exists, its description in the language stored in SessionApp; several languages reuse
 * the English or the id columns. The text size is shared through SessionApp. Every page reads it
 * when it is built, and the zoom buttons write one of two fixed dimensions back to it, so later
 * pages open at the chosen size. Pages are inflated in instantiateItem and removed in destroyItem,
 * and both of those and isViewFromObject expect the page root to be a LinearLayout.
 */
package com.lorvirio.android.muminun.Adaptes;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lorvirio.android.muminun.DTO.AzkarSqlliteDTOs;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.SessionApp;

import java.util.List;

public class CustomPagerAdapterAzkarDetails extends PagerAdapter {

    public Context context;
    public LayoutInflater inflater;
    /**
     * Source of the selected language and the stored text size; it is read on every page build and
     * written by the zoom buttons.
     */
    public SessionApp session;
    /**
     * Entries shown one per page, in list order; only the reference is stored, so getCount follows
     * the list's current size.
     */
    public List<AzkarSqlliteDTOs> azkars;

    public CustomPagerAdapterAzkarDetails(Context context, List<AzkarSqlliteDTOs> azkars) {
        this.context = context;
        this.azkars = azkars;
        // Created once from the constructor's context and reused for every page.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        session = new SessionApp(context);
    }

    @Override
    public int getCount() {
        return azkars.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Compares by identity because instantiateItem returns the inflated root itself as the
        // page key; a key that is not a LinearLayout makes the cast throw ClassCastException.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false so the view can be filled first and then added explicitly with
        // addView at the end.
        View itemView = inflater.inflate(R.layout.item_azkar_details, container, false);
        Vibrator v = (Vibrator) this.context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        final AzkarSqlliteDTOs azkar = azkars.get(position);
        final TextView titleView = (TextView) itemView.findViewById(R.id.Text);
        final TextView descrView = (TextView) itemView.findViewById(R.id.Descr);
        ImageView zoomInBt = (ImageView) itemView.findViewById(R.id.ZoomIn);
        ImageView zoomOutBt = (ImageView) itemView.findViewById(R.id.ZoomOut);
        // Hidden by default; only a non-blank description for the active language makes it
        // visible, so an entry without one shows just its text.
        descrView.setVisibility(View.GONE);
        // Stays empty when the language code matches no branch below or the matching column is
        // blank, and the title then shows nothing.
        String zkr = "";
        boolean zkrFailed = false;
        // Each branch reads one column: de, fr and tr reuse the English text, and in and ms share
        // the id column. For example, lang "FR" matches the fr branch case-insensitively and shows
        // the English text if it is non-blank.
        try {
            if (session.getLang().equalsIgnoreCase("en")) {
                if (azkar.getZekren().trim().length() > 0) {
                    zkr = azkar.getZekren();
                }
            } else if (session.getLang().equalsIgnoreCase("es")) {
                if (azkar.getZekres().trim().length() > 0) {
                    zkr = azkar.getZekres();
                }
            } else if (session.getLang().equalsIgnoreCase("de")) {
                if (azkar.getZekren().trim().length() > 0) {
                    zkr = azkar.getZekren();
                }
            } else if (session.getLang().equalsIgnoreCase("fr")) {
                if (azkar.getZekren().trim().length() > 0) {
                    zkr = azkar.getZekren();
                }
            } else if (session.getLang().equalsIgnoreCase("in")) {
                if (azkar.getZekrid().trim().length() > 0) {
                    zkr = azkar.getZekrid();
                }
            } else if (session.getLang().equalsIgnoreCase("tr")) {
                if (azkar.getZekren().trim().length() > 0) {
                    zkr = azkar.getZekren();
                }
            } else if (session.getLang().equalsIgnoreCase("ar")) {
                if (azkar.getZekrar().trim().length() > 0) {
                    zkr = azkar.getZekrar();
                }
            } else if (session.getLang().equalsIgnoreCase("zh")) {
                if (azkar.getZekrzh().trim().length() > 0) {
                    zkr = azkar.getZekrzh();
                }
            } else if (session.getLang().equalsIgnoreCase("ms")) {
                if (azkar.getZekrid().trim().length() > 0) {
                    zkr = azkar.getZekrid();
                }
            } else if (session.getLang().equalsIgnoreCase("bn")) {
                if (azkar.getZekrbn().trim().length() > 0) {
                    zkr = azkar.getZekrbn();
                }
            } else if (session.getLang().equalsIgnoreCase("hi")) {
                if (azkar.getZekrhi().trim().length() > 0) {
                    zkr = azkar.getZekrhi();
                }
            } else if (session.getLang().equalsIgnoreCase("ur")) {
                if (azkar.getZekrur().trim().length() > 0) {
                    zkr = azkar.getZekrur();
                }
            }
        } catch (Exception e) {
            // A null language or a null column makes equalsIgnoreCase or trim throw, landing here;
            // zkr is still empty because each assignment comes after its trim check.
            zkrFailed = true;
        }
        // The description is only filled in when the text was read without errors.
        if (!zkrFailed) {
            // Mirrors the text selection using the description columns; any exception here is
            // swallowed and leaves the description as already set, or hidden.
            try {
                if (session.getLang().equalsIgnoreCase("en")) {
                    if (azkar.getDescriptionen().trim().length() > 0) {
                        String description = azkar.getDescriptionen();
                        descrView.setVisibility(View.VISIBLE);
                        descrView.setText(description);
                    }
                } else if (session.getLang().equalsIgnoreCase("es")) {
                    if (azkar.getDescriptiones().trim().length() > 0) {
                        String description = azkar.getDescriptiones();
                        descrView.setVisibility(View.VISIBLE);
                        descrView.setText(description);
                    }
                } else if (session.getLang().equalsIgnoreCase("de")) {
                    if (azkar.getDescriptionen().trim().length() > 0) {
                        String description = azkar.getDescriptionen();
                        descrView.setVisibility(View.VISIBLE);
                        descrView.setText(description);
                    }
                } else if (session.getLang().equalsIgnoreCase("fr")) {
                    if (azkar.getDescriptionen().trim().length() > 0) {
                        String description = azkar.getDescriptionen();
                        descrView.setVisibility(View.VISIBLE);
                        descrView.setText(description);
                    }
                } else if (session.getLang().equalsIgnoreCase("in")) {
                    if (azkar.getDescriptionid().trim().length() > 0) {
                        String description = azkar.getDescriptionid();
                        descrView.setVisibility(View.VISIBLE);
                        descrView.setText(description);
                    }
                } else if (session.getLang().equalsIgnoreCase("tr")) {
                    if (azkar.getDescriptionen().trim().length() > 0) {
                        String description = azkar.getDescriptionen();
                        descrView.setVisibility(View.VISIBLE);
                        descrView.setText(description);
                    }
                } else if (session.getLang().equalsIgnoreCase("zh")) {
                    if (azkar.getDescriptionzh().trim().length() > 0) {
                        String description = azkar.getDescriptionzh();
                        descrView.setVisibility(View.VISIBLE);
                        descrView.setText(description);
                    }
                } else if (session.getLang().equalsIgnoreCase("ms")) {
                    if (azkar.getDescriptionido().trim().length() > 0) {
                        String description = azkar.getDescriptionid();
                        descrView.setVisibility(View.VISIBLE);
                        descrView.setText(description);
                    }
                } else if (session.getLang().equalsIgnoreCase("bn")) {
                    if (azkar.getDescriptionbn().trim().length() > 0) {
                        String description = azkar.getDescriptionbn();
                        descrView.setVisibility(View.VISIBLE);
                        descrView.setText(description);
                    }
                } else if (session.getLang().equalsIgnoreCase("hi")) {
                    if (azkar.getDescriptionhi().trim().length() > 0) {
                        String description = azkar.getDescriptionhi();
                        descrView.setVisibility(View.VISIBLE);
                        descrView.setText(description);
                    }
                } else if (session.getLang().equalsIgnoreCase("ur")) {
                    if (azkar.getDescriptionur().trim().length() > 0) {
                        String description = azkar.getDescriptionur();
                        descrView.setVisibility(View.VISIBLE);
                        descrView.setText(description);
                    }
                }
            } catch (Exception ignored) {

            }
        }

        // Runs even when the lookup failed, in which case the title is set to the empty string.
        titleView.setText(zkr);
        // A stored size of 1 or less is treated as unset, and the layout's own sizes remain.
        // Otherwise the stored value is in pixels and is converted to sp, because
        // setTextSize(float) takes sp units.
        if (session.getFontAzkar() > 1) {
            titleView.setTextSize(pixelsToSp(session.getFontAzkar(), this.context));
            descrView.setTextSize(pixelsToSp(session.getFontAzkar(), this.context));
        }
        zoomInBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the pixel value of the _21ssp dimension and applies it to this page at
                // once. notifyDataSetChanged alone would not restyle pages already built, because
                // this adapter keeps PagerAdapter's default getItemPosition, which reports every
                // page as unchanged.
                session.setFontAzkar(context.getResources().getDimension(R.dimen._21ssp));
                titleView.setTextSize(pixelsToSp(session.getFontAzkar(), context));
                descrView.setTextSize(pixelsToSp(session.getFontAzkar(), context));
                notifyDataSetChanged();
            }
        });
        zoomOutBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as zoom in but with the _16ssp dimension, so the two buttons switch between
                // two fixed sizes rather than stepping up or down.
                session.setFontAzkar(context.getResources().getDimension(R.dimen._16ssp));
                titleView.setTextSize(pixelsToSp(session.getFontAzkar(), context));
                descrView.setTextSize(pixelsToSp(session.getFontAzkar(), context));

                notifyDataSetChanged();
            }
        });
        // The view is both added to the container and returned as the page key that
        // isViewFromObject and destroyItem receive later.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the root added in instantiateItem; the object is the key returned there.
        container.removeView((LinearLayout) object);
    }

    /**
     * Converts a pixel size to sp by dividing by the display's scaledDensity; for example, 42 px
     * at a scaledDensity of 2.0 gives 21 sp. This undoes getDimension, which returns an ssp
     * dimension already scaled to pixels.
     */
    public float pixelsToSp(float px, Context context) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
    }
}
