package com.sysalor.datasource.common

/**
 * Thrown by RemoteRepository before a request when there is no network; BaseViewModel reports it
 * through its timestamp instead of as an error.
 */
class NoNetworkException(message: String) : Exception(message)
