package com.pellevan.saypromo.activity

/**
 * The activity that shows a promo ad, with the config the caller set in Settings.
 */
internal class SayPromoAdActivity : PromoAdActivity()
