package bean

/**
 * One row of the tools tab: icon and title resources, the screen the row opens (null: the PDF
 * picker for this row's type) and the analytics event sent on a tap ("" sends none).
 */
data class ToolItem(val icon: Int, val title: Int, val target: Class<*>?, val event: String)
