/*
 * Resolves data binding objects for this module's 45 layouts and returns mappers for three other
 * packages. getDataBinder turns an R.layout id into a local index from 1 to 45 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's tag to equal that layout's
 * "layout/<name>_0" string before building the matching binding class; a missing or different tag
 * throws. getLayoutId goes the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup.sKeys. The constants, both static tables and the switch cases must list the
 * same layouts with the same spellings, or lookups return 0 or null or throw.
 */
package com.sysalor.pdf;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import app.binding.AdToolbarBinding;
import app.binding.CheckListBinding;
import app.binding.CropBinding;
import app.binding.DialogExtractImagesBindingImpl;
import app.binding.DialogExtractTextBindingImpl;
import app.binding.DialogRenameBinding;
import app.binding.DialogRequestPermissionBindingImpl;
import app.binding.EditDialogBinding;
import app.binding.EditTextDialogBinding;
import app.binding.EditorBinding;
import app.binding.EmptyListBinding;
import app.binding.FileItemBinding;
import app.binding.FileListBinding;
import app.binding.FileNameBinding;
import app.binding.FileSearchBindingImpl;
import app.binding.IconBinding;
import app.binding.IconFrameBinding;
import app.binding.IconRowItemBindingImpl;
import app.binding.IconTextBindingImpl;
import app.binding.InputDialogBinding;
import app.binding.MainTabsBindingImpl;
import binding.MergeSuccessBinding;
import app.binding.PdfItemBinding;
import app.binding.PdfProgressBinding;
import app.binding.PdfViewerBindingImpl;
import app.binding.PicEditorBindingImpl;
import app.binding.RatingDialogBindingImpl;
import app.binding.RecyclerViewActivityBinding;
import app.binding.RestoreBinding;
import app.binding.ScannerBinding;
import app.binding.ScannerBindingImpl;
import app.binding.SearchBinding;
import app.binding.SearchBinding2;
import app.binding.ShareBinding;
import app.binding.SimpleBinding;
import app.binding.SizeDialogBinding;
import binding.SortingBinding;
import app.binding.SuccessDialogBinding;
import binding.ToolsBinding;
import app.binding.ToolbarRecyclerBindingImpl;
import app.binding.TrialPageBindingImpl;
import app.binding.VipBinding;
import app.binding.ViewerBinding;
import app.binding.WebViewActivityBinding;
import app.binding.WebViewBinding;

/**
 * Has no instance fields; all state is the two static tables, filled once when their classes load,
 * so every instance resolves layouts the same way, and getDataBinder and getLayoutId only read
 * them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indexes run from 1 to 45 with no gaps or repeats. They start at 1 because
     * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0 as a layout this
     * mapper does not own. A new layout would take 46 and need an entry in both static tables and
     * a case in the switch.
     */
    private static final int LAYOUT_ACTIVITYEDITORPDFIMG = 1;

    private static final int LAYOUT_ACTIVITYFEEDBACK = 2;

    /**
     * Indexes 3, 4 and 5 are the three vip layouts, and each case builds a different class:
     * VipBinding, RestoreBinding and TrialPageBindingImpl.
     */
    private static final int LAYOUT_ACTIVITYGOOGLEVIP = 3;

    private static final int LAYOUT_ACTIVITYGOOGLEVIPDIALOG = 4;

    private static final int LAYOUT_ACTIVITYGOOGLEVIPRETENTION = 5;

    private static final int LAYOUT_ACTIVITYHOMESEARCH = 6;

    private static final int LAYOUT_ACTIVITYINPUTNAME = 7;

    private static final int LAYOUT_ACTIVITYLANGUAGE = 8;

    /**
     * Index 9 is the worked example used in getDataBinder: R.layout.activity_main maps to 9, and
     * case 9 builds a MainTabsBindingImpl.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 9;

    private static final int LAYOUT_ACTIVITYPDFCOMPRESS = 10;

    private static final int LAYOUT_ACTIVITYPDFCOMPRESSSUCCESS = 11;

    private static final int LAYOUT_ACTIVITYPDFEXTRACTIMAGES = 12;

    private static final int LAYOUT_ACTIVITYPDFMERGESUCCESS = 13;

    private static final int LAYOUT_ACTIVITYPDFRENAME = 14;

    private static final int LAYOUT_ACTIVITYPDFSEARCH = 15;

    /**
     * Index 16, activity_pdf_select, is a different layout from fragment_pdf_select at 37 and
     * item_pdf_select at 43; each has its own tag and binding class.
     */
    private static final int LAYOUT_ACTIVITYPDFSELECT = 16;

    private static final int LAYOUT_ACTIVITYPDFSPLIT = 17;

    private static final int LAYOUT_ACTIVITYPDFSPLITSUCCESS = 18;

    private static final int LAYOUT_ACTIVITYPDFVIEWER = 19;

    private static final int LAYOUT_ACTIVITYPRECROP = 20;

    private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 21;

    private static final int LAYOUT_ACTIVITYQRCODE = 22;

    private static final int LAYOUT_ACTIVITYRATEUS = 23;

    private static final int LAYOUT_ACTIVITYSCANNERCODERESULT = 24;

    private static final int LAYOUT_ACTIVITYSINGLECROP = 25;

    private static final int LAYOUT_ACTIVITYSORTING = 26;

    private static final int LAYOUT_ACTIVITYSTARTPAGE = 27;

    private static final int LAYOUT_ACTIVITYSUCCESSEXPORT = 28;

    private static final int LAYOUT_ACTIVITYTEAMOFSERVICE = 29;

    /**
     * Indexes 30 to 35 are dialog layouts, 36 to 39 fragments and 40 to 45 list items; the switch
     * uses only the values, so this grouping has no effect on lookups.
     */
    private static final int LAYOUT_DIALOGCONVERTOPDFINPUTNAME = 30;

    private static final int LAYOUT_DIALOGEXTRACTIMAGES = 31;

    private static final int LAYOUT_DIALOGEXTRACTTEXT = 32;

    private static final int LAYOUT_DIALOGLOADING = 33;

    private static final int LAYOUT_DIALOGPDFLOADING = 34;

    private static final int LAYOUT_DIALOGREQUESTPERMISSION = 35;

    private static final int LAYOUT_FRAGMENTHOME = 36;

    private static final int LAYOUT_FRAGMENTPDFSELECT = 37;

    private static final int LAYOUT_FRAGMENTSETTINGS = 38;

    private static final int LAYOUT_FRAGMENTTOOLS = 39;

    private static final int LAYOUT_ITEMHOMELIST = 40;

    private static final int LAYOUT_ITEMLANGUAGE = 41;

    private static final int LAYOUT_ITEMPDFEXTRACTIMAGES = 42;

    private static final int LAYOUT_ITEMPDFSELECT = 43;

    private static final int LAYOUT_ITEMSETTING = 44;

    /**
     * Highest index; it equals the entry count of both tables and their initial capacity of 45.
     */
    private static final int LAYOUT_ITEMTOOLS = 45;

    /**
     * Keys are R.layout resource ids and values are the local indexes above; getDataBinder reads
     * it on every call, and a layout id that is not present yields 0.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

    static {
        // Runs once at class load, before any lookup. Each put must pair a layout with its own
        // constant: if two layouts shared an index, both would reach the same case, and views of
        // the layout whose tag is not checked there would throw IllegalArgumentException.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_editor_pdf_img, LAYOUT_ACTIVITYEDITORPDFIMG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_google_vip, LAYOUT_ACTIVITYGOOGLEVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_google_vip_dialog, LAYOUT_ACTIVITYGOOGLEVIPDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_google_vip_retention, LAYOUT_ACTIVITYGOOGLEVIPRETENTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_search, LAYOUT_ACTIVITYHOMESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_name, LAYOUT_ACTIVITYINPUTNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_compress, LAYOUT_ACTIVITYPDFCOMPRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_compress_success, LAYOUT_ACTIVITYPDFCOMPRESSSUCCESS);
        // Three distinct layouts share the extract-images name: this one at 12,
        // dialog_extract_images at 31 and item_pdf_extract_images at 42, each with its own case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_extract_images, LAYOUT_ACTIVITYPDFEXTRACTIMAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_merge_success, LAYOUT_ACTIVITYPDFMERGESUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_rename, LAYOUT_ACTIVITYPDFRENAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_search, LAYOUT_ACTIVITYPDFSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_select, LAYOUT_ACTIVITYPDFSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_split, LAYOUT_ACTIVITYPDFSPLIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_split_success, LAYOUT_ACTIVITYPDFSPLITSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_viewer, LAYOUT_ACTIVITYPDFVIEWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_crop, LAYOUT_ACTIVITYPRECROP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_code, LAYOUT_ACTIVITYQRCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rate_us, LAYOUT_ACTIVITYRATEUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scanner_code_result, LAYOUT_ACTIVITYSCANNERCODERESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_crop, LAYOUT_ACTIVITYSINGLECROP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sorting, LAYOUT_ACTIVITYSORTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_page, LAYOUT_ACTIVITYSTARTPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_success_export, LAYOUT_ACTIVITYSUCCESSEXPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_of_service, LAYOUT_ACTIVITYTEAMOFSERVICE);
        // The tag string in case 30 and the sKeys key both spell this name exactly as
        // dialog_conver_to_pdf_input_name, so renaming the layout means changing all three places.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_conver_to_pdf_input_name, LAYOUT_DIALOGCONVERTOPDFINPUTNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_extract_images, LAYOUT_DIALOGEXTRACTIMAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_extract_text, LAYOUT_DIALOGEXTRACTTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pdf_loading, LAYOUT_DIALOGPDFLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_request_permission, LAYOUT_DIALOGREQUESTPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_select, LAYOUT_FRAGMENTPDFSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools, LAYOUT_FRAGMENTTOOLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_list, LAYOUT_ITEMHOMELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pdf_extract_images, LAYOUT_ITEMPDFEXTRACTIMAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pdf_select, LAYOUT_ITEMPDFSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting, LAYOUT_ITEMSETTING);
        // Last of the 45 puts, matching the 45 entries placed in sKeys.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tools, LAYOUT_ITEMTOOLS);
    }

    /**
     * Builds a new list and new mapper instances on every call; the capacity of 3 matches the
     * three adds. The mappers come from the data binding base adapters, the com.chad.library
     * package and the com.sysalor.common package.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.sysalor.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: layoutId R.layout.activity_main gives 9; the tag must then equal
        // "layout/activity_main_0", and a MainTabsBindingImpl is returned. An id that is not in
        // the table gives 0, and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only ids registered here go on to the tag check; 0 skips straight to the null return.
        if(localizedLayoutId > 0) {
            // The tag is read from the root view only, so the tags of child views play no part.
            final Object tag = view.getTag();
            // A missing tag throws before the switch, even for a registered layout, and this
            // RuntimeException carries no layout name.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each of the 45 cases returns a binding or throws, and the table only yields 1 to 45,
            // so a registered layout never falls through to the null return.
            switch(localizedLayoutId) {
                // Index 1. String.equals on a constant is exact and case-sensitive, so a tag of
                // another type, or a string with different case or suffix, goes to the exception
                // below, which includes the received tag.
                case  LAYOUT_ACTIVITYEDITORPDFIMG: {
                    if ("layout/activity_editor_pdf_img_0".equals(tag)) {
                        return new EditorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_editor_pdf_img is invalid. Received: " + tag);
                }
                // Index 2: a view from activity_feedback yields an InputDialogBinding; the class
                // and layout names differ, so search by layout name when changing this pair.
                case  LAYOUT_ACTIVITYFEEDBACK: {
                    if ("layout/activity_feedback_0".equals(tag)) {
                        return new InputDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGOOGLEVIP: {
                    if ("layout/activity_google_vip_0".equals(tag)) {
                        return new VipBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_google_vip is invalid. Received: " + tag);
                }
                // Index 4: a view inflated from activity_google_vip_dialog whose tag reads
                // "layout/activity_google_vip_0" would land here and throw, since only the
                // dialog's own tag is accepted.
                case  LAYOUT_ACTIVITYGOOGLEVIPDIALOG: {
                    if ("layout/activity_google_vip_dialog_0".equals(tag)) {
                        return new RestoreBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_google_vip_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGOOGLEVIPRETENTION: {
                    if ("layout/activity_google_vip_retention_0".equals(tag)) {
                        return new TrialPageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_google_vip_retention is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHOMESEARCH: {
                    if ("layout/activity_home_search_0".equals(tag)) {
                        return new FileSearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINPUTNAME: {
                    if ("layout/activity_input_name_0".equals(tag)) {
                        return new EditTextDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_input_name is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLANGUAGE: {
                    if ("layout/activity_language_0".equals(tag)) {
                        return new RecyclerViewActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
                }
                // Index 9, the example traced above.
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainTabsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPDFCOMPRESS: {
                    if ("layout/activity_pdf_compress_0".equals(tag)) {
                        return new SizeDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pdf_compress is invalid. Received: " + tag);
                }
                // Index 11: compress success builds SuccessDialogBinding, split success at 18
                // builds ToolbarRecyclerBindingImpl, and merge success at 13 builds
                // MergeSuccessBinding.
                case  LAYOUT_ACTIVITYPDFCOMPRESSSUCCESS: {
                    if ("layout/activity_pdf_compress_success_0".equals(tag)) {
                        return new SuccessDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pdf_compress_success is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPDFEXTRACTIMAGES: {
                    if ("layout/activity_pdf_extract_images_0".equals(tag)) {
                        return new ViewerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pdf_extract_images is invalid. Received: " + tag);
                }
                // Index 13 builds MergeSuccessBinding, imported from the binding package rather
                // than app.binding, as are SortingBinding at 26 and ToolsBinding at 39.
                case  LAYOUT_ACTIVITYPDFMERGESUCCESS: {
                    if ("layout/activity_pdf_merge_success_0".equals(tag)) {
                        return new MergeSuccessBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pdf_merge_success is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPDFRENAME: {
                    if ("layout/activity_pdf_rename_0".equals(tag)) {
                        return new EditDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pdf_rename is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPDFSEARCH: {
                    if ("layout/activity_pdf_search_0".equals(tag)) {
                        return new SearchBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pdf_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPDFSELECT: {
                    if ("layout/activity_pdf_select_0".equals(tag)) {
                        return new AdToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pdf_select is invalid. Received: " + tag);
                }
                // Index 17: activity_pdf_split yields SearchBinding2, while activity_pdf_search at
                // 15 yields SearchBinding, so the two search bindings belong to different layouts.
                case  LAYOUT_ACTIVITYPDFSPLIT: {
                    if ("layout/activity_pdf_split_0".equals(tag)) {
                        return new SearchBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pdf_split is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPDFSPLITSUCCESS: {
                    if ("layout/activity_pdf_split_success_0".equals(tag)) {
                        return new ToolbarRecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pdf_split_success is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPDFVIEWER: {
                    if ("layout/activity_pdf_viewer_0".equals(tag)) {
                        return new PdfViewerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pdf_viewer is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRECROP: {
                    if ("layout/activity_pre_crop_0".equals(tag)) {
                        return new PicEditorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pre_crop is invalid. Received: " + tag);
                }
                // Indexes 21 and 29 each build their own web view binding class:
                // WebViewActivityBinding here, and WebViewBinding for activity_team_of_service.
                case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
                    if ("layout/activity_privacy_policy_0".equals(tag)) {
                        return new WebViewActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
                }
                // Index 22: activity_qr_code gets ScannerBindingImpl, while
                // activity_scanner_code_result at 24 gets ScannerBinding; they are separate
                // classes for separate layouts.
                case  LAYOUT_ACTIVITYQRCODE: {
                    if ("layout/activity_qr_code_0".equals(tag)) {
                        return new ScannerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRATEUS: {
                    if ("layout/activity_rate_us_0".equals(tag)) {
                        return new RatingDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rate_us is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSCANNERCODERESULT: {
                    if ("layout/activity_scanner_code_result_0".equals(tag)) {
                        return new ScannerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scanner_code_result is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSINGLECROP: {
                    if ("layout/activity_single_crop_0".equals(tag)) {
                        return new CropBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_single_crop is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSORTING: {
                    if ("layout/activity_sorting_0".equals(tag)) {
                        return new SortingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sorting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTARTPAGE: {
                    if ("layout/activity_start_page_0".equals(tag)) {
                        return new SimpleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_start_page is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSUCCESSEXPORT: {
                    if ("layout/activity_success_export_0".equals(tag)) {
                        return new ShareBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_success_export is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTEAMOFSERVICE: {
                    if ("layout/activity_team_of_service_0".equals(tag)) {
                        return new WebViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_team_of_service is invalid. Received: " + tag);
                }
                // Index 30: the tag uses the same spelling as the layout name,
                // dialog_conver_to_pdf_input_name.
                case  LAYOUT_DIALOGCONVERTOPDFINPUTNAME: {
                    if ("layout/dialog_conver_to_pdf_input_name_0".equals(tag)) {
                        return new DialogRenameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_conver_to_pdf_input_name is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGEXTRACTIMAGES: {
                    if ("layout/dialog_extract_images_0".equals(tag)) {
                        return new DialogExtractImagesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_extract_images is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGEXTRACTTEXT: {
                    if ("layout/dialog_extract_text_0".equals(tag)) {
                        return new DialogExtractTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_extract_text is invalid. Received: " + tag);
                }
                // Index 33: dialog_loading maps to PdfProgressBinding, while dialog_pdf_loading at
                // 34 maps to IconFrameBinding.
                case  LAYOUT_DIALOGLOADING: {
                    if ("layout/dialog_loading_0".equals(tag)) {
                        return new PdfProgressBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPDFLOADING: {
                    if ("layout/dialog_pdf_loading_0".equals(tag)) {
                        return new IconFrameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_pdf_loading is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGREQUESTPERMISSION: {
                    if ("layout/dialog_request_permission_0".equals(tag)) {
                        return new DialogRequestPermissionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_request_permission is invalid. Received: " + tag);
                }
                // Indexes 36 to 39 are fragment roots; their bindings are built the same way, from
                // the inflated root view and its tag.
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FileListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPDFSELECT: {
                    if ("layout/fragment_pdf_select_0".equals(tag)) {
                        return new EmptyListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pdf_select is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new CheckListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTOOLS: {
                    if ("layout/fragment_tools_0".equals(tag)) {
                        return new ToolsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
                }
                // Indexes 40 to 45 are list item layouts; every row root inflated from them must
                // carry its tag too.
                case  LAYOUT_ITEMHOMELIST: {
                    if ("layout/item_home_list_0".equals(tag)) {
                        return new PdfItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_list is invalid. Received: " + tag);
                }
                // Index 41: item_language yields FileNameBinding, while activity_language at 8
                // yields RecyclerViewActivityBinding.
                case  LAYOUT_ITEMLANGUAGE: {
                    if ("layout/item_language_0".equals(tag)) {
                        return new FileNameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPDFEXTRACTIMAGES: {
                    if ("layout/item_pdf_extract_images_0".equals(tag)) {
                        return new IconBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pdf_extract_images is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPDFSELECT: {
                    if ("layout/item_pdf_select_0".equals(tag)) {
                        return new FileItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pdf_select is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSETTING: {
                    if ("layout/item_setting_0".equals(tag)) {
                        return new IconRowItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
                }
                // Index 45, the last case; as in every case, a tag mismatch reports the layout
                // name and the received tag.
                case  LAYOUT_ITEMTOOLS: {
                    if ("layout/item_tools_0".equals(tag)) {
                        return new IconTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tools is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the lookup returned 0, that is, when the layout is not listed in
        // INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, which also keeps views[0] below in
        // range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the rest of the array is not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Even for a registered layout whose first view has a tag, the result is null, so no
        // binding of this module is built from a views array.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0 without touching the map.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/fragment_home_0" gives R.layout.fragment_home; an unknown tag, or a
        // layout name without the _0 suffix, finds nothing.
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxes only after the null check, so an absent key yields 0 rather than a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Only id 0 has a name; any other id, positive or negative, gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // No binding variables in this module's layouts; BR holds only _all (0).
        return localId == 0 ? "_all" : null;
    }

    /**
     * Reverse table from tag string to R.layout id, covering the same 45 layouts as
     * INTERNAL_LAYOUT_ID_LOOKUP. A nested class is initialized only on first use, so this table is
     * filled when getLayoutId first reads sKeys.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

        static {
            // Each key must equal the tag string checked in the matching switch case; a key that
            // differed would let getLayoutId resolve a tag that getDataBinder then rejects.
            sKeys.put("layout/activity_editor_pdf_img_0", R.layout.activity_editor_pdf_img);
            sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
            sKeys.put("layout/activity_google_vip_0", R.layout.activity_google_vip);
            sKeys.put("layout/activity_google_vip_dialog_0", R.layout.activity_google_vip_dialog);
            sKeys.put("layout/activity_google_vip_retention_0", R.layout.activity_google_vip_retention);
            sKeys.put("layout/activity_home_search_0", R.layout.activity_home_search);
            sKeys.put("layout/activity_input_name_0", R.layout.activity_input_name);
            sKeys.put("layout/activity_language_0", R.layout.activity_language);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_pdf_compress_0", R.layout.activity_pdf_compress);
            sKeys.put("layout/activity_pdf_compress_success_0", R.layout.activity_pdf_compress_success);
            sKeys.put("layout/activity_pdf_extract_images_0", R.layout.activity_pdf_extract_images);
            sKeys.put("layout/activity_pdf_merge_success_0", R.layout.activity_pdf_merge_success);
            sKeys.put("layout/activity_pdf_rename_0", R.layout.activity_pdf_rename);
            sKeys.put("layout/activity_pdf_search_0", R.layout.activity_pdf_search);
            sKeys.put("layout/activity_pdf_select_0", R.layout.activity_pdf_select);
            sKeys.put("layout/activity_pdf_split_0", R.layout.activity_pdf_split);
            sKeys.put("layout/activity_pdf_split_success_0", R.layout.activity_pdf_split_success);
            sKeys.put("layout/activity_pdf_viewer_0", R.layout.activity_pdf_viewer);
            sKeys.put("layout/activity_pre_crop_0", R.layout.activity_pre_crop);
            sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
            sKeys.put("layout/activity_qr_code_0", R.layout.activity_qr_code);
            sKeys.put("layout/activity_rate_us_0", R.layout.activity_rate_us);
            sKeys.put("layout/activity_scanner_code_result_0", R.layout.activity_scanner_code_result);
            sKeys.put("layout/activity_single_crop_0", R.layout.activity_single_crop);
            sKeys.put("layout/activity_sorting_0", R.layout.activity_sorting);
            sKeys.put("layout/activity_start_page_0", R.layout.activity_start_page);
            sKeys.put("layout/activity_success_export_0", R.layout.activity_success_export);
            sKeys.put("layout/activity_team_of_service_0", R.layout.activity_team_of_service);
            sKeys.put("layout/dialog_conver_to_pdf_input_name_0", R.layout.dialog_conver_to_pdf_input_name);
            sKeys.put("layout/dialog_extract_images_0", R.layout.dialog_extract_images);
            sKeys.put("layout/dialog_extract_text_0", R.layout.dialog_extract_text);
            sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
            sKeys.put("layout/dialog_pdf_loading_0", R.layout.dialog_pdf_loading);
            sKeys.put("layout/dialog_request_permission_0", R.layout.dialog_request_permission);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_pdf_select_0", R.layout.fragment_pdf_select);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/fragment_tools_0", R.layout.fragment_tools);
            sKeys.put("layout/item_home_list_0", R.layout.item_home_list);
            sKeys.put("layout/item_language_0", R.layout.item_language);
            sKeys.put("layout/item_pdf_extract_images_0", R.layout.item_pdf_extract_images);
            sKeys.put("layout/item_pdf_select_0", R.layout.item_pdf_select);
            sKeys.put("layout/item_setting_0", R.layout.item_setting);
            // Last of the 45 entries; the map starts with capacity 45, and any resizing affects
            // only memory, not lookup results.
            sKeys.put("layout/item_tools_0", R.layout.item_tools);
        }
    }
}
