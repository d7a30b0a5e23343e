// Stand-in for Play services' Api.Client and Scope: no service is reached.
package com.google.android.gms.common.api

import com.google.android.gms.common.internal.IAccountAccessor

class Api {
    interface Client {
        fun requiresSignIn(): Boolean
        fun getRemoteService(accountAccessor: IAccountAccessor?, scopes: Set<Scope>?)
        fun getScopesForConnectionlessNonSignIn(): Set<Scope>
        fun disconnect(reason: String)
    }
}

class Scope
