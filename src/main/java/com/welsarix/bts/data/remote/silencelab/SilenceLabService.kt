/*
 * Declares SilenceLabService, a class with no members and no constructor parameters.
 */
package com.welsarix.bts.data.remote.silencelab

class SilenceLabService
