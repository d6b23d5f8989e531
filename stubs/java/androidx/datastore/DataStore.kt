// Shim for the DataStore 1.0.0-alpha package name androidx.datastore.DataStore (now in .core).
package androidx.datastore

typealias DataStore<T> = androidx.datastore.core.DataStore<T>
