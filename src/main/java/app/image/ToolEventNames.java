package app.image;

/**
 * The tool's name at the head of its analytics events ("合并_成功", "分割_预览页点击返回按钮", ...),
 * by the type codes of ToolUiHelper: 1 merge, 2 split, 3 compress, 4 extract text, 5 extract
 * images; any other value is the image-to-PDF conversion.
 */
public final class ToolEventNames {

    public static String getEventName(int type) {
        switch (type) {
            case 1:
                return "合并";
            case 2:
                return "分割";
            case 3:
                return "压缩";
            case 4:
                return "摘取文字";
            case 5:
                return "摘取图片";
            default:
                return "转换";
        }
    }
}
