/*
 * Lists VIP privileges as string resource ids, each row comparing a basic column with a VIP
 * column. The adapter starts empty, and loadPrivileges fills it with the fixed five-id list.
 * bindPrivilege shades alternate rows and picks icons or text for each column by matching the
 * row's resource id.
 */
package com.sysalor.pdf.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import kotlin.jvm.internal.Intrinsics;

public final class VipPrivilegeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public final ArrayList<Integer> privileges;
    public final String basicLabel;

    public VipPrivilegeAdapter() {
        super(
                R.layout.item_vip_privilege,
                new ArrayList<>()
        );

        // Row order follows this list, and the ids match the cases in bindPrivilege.
        this.privileges = CollectionsKt.arrayListOf(new Integer[]{
                R.string.tools_images_to_pdf,
                R.string.tools_merge_pdf,
                R.string.tools_extract_text,
                R.string.setting_remove_ads,
                R.string.success_share_more_title
        });

        // Shown as text in the basic column for the three tool rows.
        basicLabel = "2";
    }

    @Override
    public void convert(
            BaseViewHolder baseViewHolder,
            Integer item
    ) {
        this.bindPrivilege(
                baseViewHolder,
                item
        );
    }

    public void bindPrivilege(
            BaseViewHolder holder,
            int resId
    ) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Even positions get the tinted colour and odd positions white. With five rows, positions
        // 0, 2 and 4 are tinted.
        holder.setBackgroundResource(R.id.llItem, (holder.getAdapterPosition() % 2 == 0) ? R.color.cFFF0EC : R.color.white);

        holder.setText(R.id.tvPrivileges, resId);
        // The cases are matched on string resource ids. An id with no case gets only its text and
        // background.
        switch (resId) {
            case R.string.setting_remove_ads: {
                holder.setImageResource(R.id.imgBasic, R.drawable.ic_vip_function_none);
                holder.setImageResource(R.id.imgVip, R.drawable.ic_vip_function_clear);
                break;
            }
            case R.string.success_share_more_title: {
                holder.setImageResource(R.id.imgBasic, R.drawable.ic_vip_function_clear);
                holder.setImageResource(R.id.imgVip, R.drawable.ic_vip_function_clear);
                break;
            }
            case R.string.tools_extract_text:
            case R.string.tools_merge_pdf:
            case R.string.tools_images_to_pdf: {
                holder.setText(R.id.textBasic, basicLabel);
                holder.setImageResource(R.id.imgVip, R.drawable.ic_vip_function_infinite);
                break;
            }
        }
    }

    public final void loadPrivileges() {
        // Replaces the current data with the privilege list.
        this.setList(privileges);
    }
}
