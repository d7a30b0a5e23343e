// Stand-in for Rhino's Scriptable.
package org.mozilla.javascript

interface Scriptable
