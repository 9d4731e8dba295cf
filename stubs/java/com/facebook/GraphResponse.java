// Stand-in for the Facebook SDK: the reply to a Graph request (the JSON goes to the callback).
package com.facebook;

public final class GraphResponse {
    GraphResponse() {
    }
}
