package com.obrolio.android.network.exception

import java.io.IOException

/**
 * The server has no such resource (HTTP 404).
 */
class NotFoundException(message: String) : IOException(message)
