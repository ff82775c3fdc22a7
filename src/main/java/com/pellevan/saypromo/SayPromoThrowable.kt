package com.pellevan.saypromo

/**
 * The failures the library reports: Show while an ad is on screen, Load while its content is
 * fetched.
 */
sealed class SayPromoThrowable(message: String?, cause: Throwable?) : Throwable(message, cause) {

    /**
     * Open so Web and Finished extend it; cause defaults to null, so Finished never has one.
     */
    open class Show(message: String?, cause: Throwable? = null) : SayPromoThrowable(message, cause) {
        /** The web content failed to load. */
        class Web(message: String?, cause: Throwable?) : Show(message, cause)

        /** The ad was closed before it finished. */
        class Finished : Show("the ad ended before it finished")
    }

    /**
     * A load failure never carries a cause; the constructor always passes null.
     */
    sealed class Load(message: String?) : SayPromoThrowable(message, null) {
        /** Too little free space for the content. */
        class NoSpace : Load("not enough free space")
    }
}
