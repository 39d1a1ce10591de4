package com.telmero.ninthclass.model

/**
 * State of a request as shown on the screens: progress buttons spin while LOADING.
 */
enum class RequestState {
    /**
     * Any state other than LOADING stops the progress buttons spinning.
     */
    LOADING, DONE, ERROR
}
