/*
 * Reports a completed request whose status was not 2xx, with a message naming the method, URL,
 * status and decoded body.
 */
package com.evtetec.datg.rocket

class RocketException : Exception {
    lateinit var request: Request
    lateinit var response: Response

    /**
     * This constructor leaves request and response unset; reading them then throws
     * UninitializedPropertyAccessException.
     */
    constructor(detailMessage: String) : super(detailMessage)

    internal constructor(request: Request, response: Response) : this(toError(request, response)) {
        this.request = request
        this.response = response
    }

    companion object {
        @JvmStatic
        internal fun toError(request: Request, response: Response) : String{
            return  "RocketException: The ${request.type} request to ${request.url} " +
                    "resulted in a ${response.code} status code.\n" +
                    "The response contained the following body: ${response.stringBody}\n"
        }
    }
}
