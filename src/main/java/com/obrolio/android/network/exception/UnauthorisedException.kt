package com.obrolio.android.network.exception

import java.io.IOException

/**
 * The server refused the request for the user's credentials (HTTP 401 or 403).
 */
class UnauthorisedException(message: String) : IOException(message)
