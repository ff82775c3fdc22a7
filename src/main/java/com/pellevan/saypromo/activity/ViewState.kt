/*
 * Read-only record of how the ad screen places its close control, content and logo; the fields are
 * nullable, but create requires all four, and withCloseType returns a copy with only the close
 * type changed.
 */
package com.pellevan.saypromo.activity

internal data class ViewState(
    val closePosition: ClosePosition?,
    val closeType: CloseType?,
    val content: ContentView?,
    val logoPosition: LogoPosition?,
) {
    companion object {
        fun create(
            closePosition: ClosePosition,
            closeType: CloseType,
            content: ContentView,
            logoPosition: LogoPosition
        ): ViewState = ViewState(
            closePosition = closePosition,
            closeType = closeType,
            content = content,
            logoPosition = logoPosition,
        )

        fun ViewState.withCloseType(closeType: CloseType): ViewState = copy(closeType = closeType)
    }
}
