/*
 * Lists the selectable app languages and marks the one currently stored in the remote config. Row
 * position is the key. getLocale turns a position into a Locale, the bind compares that Locale
 * with the stored one to show the check icon, and each row's click listener uses the same mapping
 * to save the choice. Row 0 stands for following the system language rather than a fixed locale.
 */
package com.sysalor.pdf.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import config.RemoteConfigManager;

import java.util.Locale;
import java.util.Objects;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import app.binding.BaseFileNameBinding;

import x3.ViewExtensions;

public final class LanguageAdapter extends BaseQuickAdapter<String, BaseDataBindingHolder<BaseFileNameBinding>> {
    public LanguageAdapter() {
        super(R.layout.item_language);
    }

    /**
     * Static accessors for the click listener, which holds this adapter and reads its context and
     * its position-to-locale mapping through them.
     */
    public static final Context getAdapterContext(LanguageAdapter adapter) {
        return adapter.getContext();
    }

    public static final Locale getLocaleAt(LanguageAdapter adapter, int layoutPosition) {
        return adapter.getLocale(layoutPosition);
    }

    @Override
    public void convert(BaseDataBindingHolder<BaseFileNameBinding> holder, String item) {
        BaseFileNameBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.tvName.setText(item);

            // The divider line is hidden only under the last row.
            binding.viewLine.setVisibility(holder.getLayoutPosition() == (getItemCount() - 1) ? View.GONE : View.VISIBLE);
            // Row 0 is ticked when the config follows the system, and any other row is ticked when
            // the stored locale equals getLocale for that row. Locale.equals compares both
            // language and country, so row 6 (Locale.GERMANY, de-DE) matches only a stored de-DE,
            // not a bare de.
            if ((holder.getLayoutPosition() == 0 && RemoteConfigManager.Companion.getConfig().isFollowSystem()) ||
                    (holder.getLayoutPosition() != 0 && Objects.equals(RemoteConfigManager.Companion.getConfig().getLocale(),
                            getLocale(holder.getLayoutPosition())))) {
                binding.ivIcon.setVisibility(View.VISIBLE);
            } else {
                binding.ivIcon.setVisibility(View.GONE);
            }

            // A new listener is built on each bind and holds the holder, so the position it saves
            // is read when the row is clicked.
            ViewExtensions.clickWithTrigger$default(binding.getRoot(), 0L, new LanguageItemClickListener(holder, this), 1, null);

            binding.executePendingBindings();
        }
    }

    /**
     * Maps a row position to its locale, so the item strings must be listed in this same order.
     * Position 0 gives Locale.getDefault(), 1 to 35 give fixed languages, and any other position,
     * such as 36 or -1, gives simplified Chinese.
     */
    public final Locale getLocale(int layoutPosition) {
        Locale currentLocale;
        switch (layoutPosition) {
            case 1:
                currentLocale = new Locale("ar");
                break;
            case 2:
                currentLocale = new Locale("bg");
                break;
            case 3:
                currentLocale = new Locale("ca");
                break;
            case 4:
                currentLocale = new Locale("cs");
                break;
            case 5:
                currentLocale = new Locale("da");
                break;
            case 6:
                // A few rows use Locale constants that carry a country, such as GERMANY and
                // FRANCE, while most carry only a language code. This difference affects the
                // matching in convert.
                currentLocale = Locale.GERMANY;
                break;
            case 7:
                currentLocale = new Locale("el");
                break;
            case 8:
                currentLocale = Locale.ENGLISH;
                break;
            case 9:
                currentLocale = new Locale("es");
                break;
            case 10:
                currentLocale = new Locale("fa");
                break;
            case 11:
                currentLocale = new Locale("fi");
                break;
            case 12:
                currentLocale = Locale.FRANCE;
                break;
            case 13:
                currentLocale = new Locale("iw");
                break;
            case 14:
                currentLocale = new Locale("hi");
                break;
            case 15:
                currentLocale = new Locale("hu");
                break;
            case 16:
                currentLocale = new Locale("in");
                break;
            case 17:
                currentLocale = Locale.ITALY;
                break;
            case 18:
                currentLocale = Locale.JAPAN;
                break;
            case 19:
                currentLocale = Locale.KOREA;
                break;
            case 20:
                currentLocale = new Locale("ms");
                break;
            case 21:
                currentLocale = new Locale("nl");
                break;
            case 22:
                currentLocale = new Locale("no");
                break;
            case 23:
                currentLocale = new Locale("pl");
                break;
            case 24:
                currentLocale = new Locale("pt");
                break;
            case 25:
                currentLocale = new Locale("ro");
                break;
            case 26:
                currentLocale = new Locale("ru");
                break;
            case 27:
                currentLocale = new Locale("sr");
                break;
            case 28:
                currentLocale = new Locale("sv");
                break;
            case 29:
                currentLocale = new Locale("sw");
                break;
            case 30:
                currentLocale = new Locale("th");
                break;
            case 31:
                currentLocale = new Locale("fil");
                break;
            case 32:
                currentLocale = new Locale("tr");
                break;
            case 33:
                currentLocale = new Locale("uk");
                break;
            case 34:
                currentLocale = new Locale("vi");
                break;
            case 35:
                currentLocale = Locale.TRADITIONAL_CHINESE;
                break;
            case 0:
                // Read at call time, so it reflects the default when the row is bound or clicked,
                // not a stored value.
                currentLocale = Locale.getDefault();
                break;
            default:
                currentLocale = Locale.SIMPLIFIED_CHINESE;
                break;
        }
        return currentLocale;
    }
}
