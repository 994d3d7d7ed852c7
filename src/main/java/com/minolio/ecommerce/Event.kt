/*
 * Holds one analytics event: a name plus optional string parameters.
 */
package com.minolio.ecommerce

data class Event(val eventName: String, val params: Map<String, String>?)
