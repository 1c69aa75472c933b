package com.daldalor

import org.junit.rules.ExternalResource
import stubs.server.BackendServer
import stubs.server.ExampleHostRouting

/** Starts the backend stand-in for one test and sends the app's https requests for the .example hosts to it. */
class BackendRule : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        server = BackendServer.start(0)
        ExampleHostRouting.install(server.port())
    }

    override fun after() = server.stop()
}
