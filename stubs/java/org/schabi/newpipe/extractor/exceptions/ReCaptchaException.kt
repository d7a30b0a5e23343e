// Stand-in for the NewPipe extractor's ReCaptchaException.
package org.schabi.newpipe.extractor.exceptions

class ReCaptchaException(message: String) : Exception(message)
