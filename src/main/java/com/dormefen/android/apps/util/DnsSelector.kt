/*
 * Filters the system resolver's answers down to IPv4 addresses in their original order; a host
 * with only IPv6 addresses yields an empty list.
 */
package com.dormefen.android.apps.util

import java.net.Inet4Address
import java.net.InetAddress
import okhttp3.Dns

/** Resolves hostnames to IPv4 addresses only **/
class DnsSelector : Dns {
  override fun lookup(hostname: String): List<InetAddress> {
    val ips = mutableListOf<InetAddress>()

    Dns.SYSTEM.lookup(hostname)
      .forEach {
        if (it is Inet4Address) {
          ips.add(it)
        }
      }

    return ips
  }
}
