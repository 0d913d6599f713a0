/*
 * Bottom sheet of actions for one file row: it shows the file's icon, name, creation time and page
 * count, and offers rename and delete. initViews looks up the views and sets slide-in and
 * slide-out animations, while bindData writes the row data into the views each time the sheet is
 * shown. Rename and delete each build a follow-up dialog for the same PdfData, hand it this
 * sheet's EditListener, show it, then close the sheet, so the caller's listener receives the final
 * result rather than this sheet.
 */
package com.sysalor.pdf.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sysalor.datasource.pdf.bean.PdfData;
import com.sysalor.pdf.base.BaseDialog;

import app.core.DateUtils;
import app.image.EventTracker;

import java.util.Arrays;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import listener.EditListener;

public final class HomeMoreDialog extends BaseDialog{

    /**
     * Must be non-null when the sheet shows: bindData reads its thumbnail path, path, name, time
     * and page count with no null checks.
     */
    public PdfData data;

    public ImageView fileIcon;

    public TextView nameView,timeView,pageView;

    public LinearLayout renameLayout,pwdLayout,deleteLayout;

    public View pointView;

    /**
     * Never called here; only forwarded to the rename or delete dialog, so it must be set before
     * either row is tapped.
     */
    public EditListener editListener;

    public HomeMoreDialog(Context context,PdfData data){
        super(context);
        this.data=data;
    }


    public final PdfData getData(){
        return data;
    }

    public final void setEditListener(EditListener editListener){
        this.editListener = editListener;
    }

    @Override
    public int getLayoutId(){
        return R.layout.dialog_home_more;
    }

    @Override
    public void initViews(){
        setBackground(R.color.black_60_per);
        setPopupGravity(Gravity.BOTTOM);
        fileIcon = (ImageView) findViewById(R.id.ivFileIcon);
        nameView = (TextView) findViewById(R.id.tvFileName);
        timeView = (TextView) findViewById(R.id.tvPdfTime);
        pageView = (TextView) findViewById(R.id.tvPdfPage);
        renameLayout = (LinearLayout) findViewById(R.id.llRename);
        pwdLayout = (LinearLayout) findViewById(R.id.llPwdUpdate);
        deleteLayout = (LinearLayout) findViewById(R.id.llDelete);
        pointView = findViewById(R.id.point);
        // The sheet slides up from the bottom edge on show and back down on dismiss, matching its
        // BOTTOM gravity.
        Animation intoAnimation = AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
        setIntoAnimation(intoAnimation);
        Animation exitAnimation = AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
        setExitAnimation(exitAnimation);
        // Binding is deferred until the sheet shows rather than done inline here.
        setOnPopupWindowShowListener(()->bindData(HomeMoreDialog.this));
        initListeners();

    }

    public final void initListeners(){
        if (renameLayout!=null){
            renameLayout.setOnClickListener(view -> onRenameClicked(HomeMoreDialog.this,view));
        }
        if (pwdLayout!=null){
            pwdLayout.setOnClickListener(view -> onPwdClicked(view));
        }
        if (deleteLayout!=null){
            deleteLayout.setOnClickListener(view -> onDeleteClicked(HomeMoreDialog.this,view));
        }
    }

    /**
     * Opens RenameDialog for the same data and records the rename event before showing it.
     */
    public static final void onRenameClicked(HomeMoreDialog this_onRenameClicked,View it){
        RenameDialog renameDialog  = new RenameDialog(this_onRenameClicked.getContext(),this_onRenameClicked.getData());
        EventTracker.INSTANCE.track("列表更多_重命名");
        renameDialog.setListener(this_onRenameClicked.editListener);
        // The follow-up dialog is started before dismiss() runs on this one.
        renameDialog.showPopupWindow();
        this_onRenameClicked.dismiss();
    }

    public static final void onPwdClicked(View it){
    }

    /**
     * Same order as rename: record the event, pass the listener on, show the delete confirmation,
     * then close this sheet.
     */
    public static final void onDeleteClicked(HomeMoreDialog this_onDeleteClicked,View it){
        EventTracker.INSTANCE.track("列表更多_删除");
        DeleteFileTipsDialog deleteFileTipsDialog  = new DeleteFileTipsDialog(this_onDeleteClicked.getContext(),this_onDeleteClicked.getData());
        deleteFileTipsDialog.setListener(this_onDeleteClicked.editListener);
        deleteFileTipsDialog.showPopupWindow();
        this_onDeleteClicked.dismiss();
    }

    /**
     * An empty thumbnail path picks a built-in icon by extension, the text icon for paths ending
     * in ".txt" and the PDF icon otherwise; a non-empty one is loaded into the icon with Glide.
     * Text files make the page count and its separator dot INVISIBLE, which keeps their layout
     * space so the row does not shift.
     */
    public static final void bindData(HomeMoreDialog this_bindData){
        ImageView fileIcon = this_bindData.fileIcon;
        if (fileIcon!=null){
            if (this_bindData.getData().getPdfThumbnailPath().length()==0){
                fileIcon.setImageResource(this_bindData.getData().getPath().endsWith(".txt")?R.drawable.ic_home_txt:R.drawable.ic_home_pdf);
            }else{
                Glide.with(fileIcon).load(this_bindData.getData().getPdfThumbnailPath()).into(fileIcon);
            }
        }
        TextView pageView = this_bindData.pageView;
        if (pageView!=null){
            pageView.setVisibility(this_bindData.getData().getPath().endsWith(".txt")?View.INVISIBLE:View.VISIBLE);
        }
        View pointView = this_bindData.pointView;
        if (pointView!=null){
            pointView.setVisibility(this_bindData.getData().getPath().endsWith(".txt")?View.INVISIBLE:View.VISIBLE);
        }
        TextView nameView = this_bindData.nameView;
        if (nameView!=null){
            nameView.setText(this_bindData.getData().getPdfName());
        }
        TextView timeView = this_bindData.timeView;
        if (timeView!=null){
            timeView.setText(DateUtils.instance.formatDate(this_bindData.getData().getCreateTime()));
        }
        // The page count is written even when hidden above; it is the only argument to the
        // page_count format, so 12 pages fills that string's placeholder with 12.
        pageView = this_bindData.pageView;
        if (pageView!=null){
            String format = this_bindData.getContext().getString(R.string.page_count);
            Object[] objectArray = new Object[]{this_bindData.getData().getPdfPageCount()};
            format = String.format(format,Arrays.copyOf(objectArray,objectArray.length));
            pageView.setText(format);
        }
    }
}
