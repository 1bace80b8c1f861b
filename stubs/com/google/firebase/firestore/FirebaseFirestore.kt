/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore is not served here): only
 * the members MiListaYa calls, over an in-memory database of top-level collections. Objects are
 * stored as maps of their fields and read back into classes with no-argument constructors, as the
 * real client maps them; queries filter for real, updates apply FieldValue transforms. There is no
 * offline cache: while the network is disabled, reads fail with UNAVAILABLE. Snapshot listeners
 * get the current result at once and again after every write, on the main thread. terminate() drops
 * this instance and its data; the next getInstance() starts an empty database.
 * Tasks are the real ones of play-services-tasks.
 */
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Date
import java.util.UUID

class FirebaseFirestore private constructor() {
    internal val colecciones = mutableMapOf<String, LinkedHashMap<String, Map<String, Any?>>>()
    internal var enLinea = true
    private val oyentes = mutableListOf<() -> Unit>()
    private val principal = Handler(Looper.getMainLooper())

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    fun disableNetwork(): Task<Void> = Tasks.forResult<Void>(null).also { enLinea = false }

    fun enableNetwork(): Task<Void> = Tasks.forResult<Void>(null).also { enLinea = true }

    fun terminate(): Task<Void> {
        if (instancia === this) instancia = null
        return Tasks.forResult(null)
    }

    internal fun documentos(coleccion: String) = colecciones.getOrPut(coleccion) { LinkedHashMap() }

    internal fun escuchar(aviso: () -> Unit): ListenerRegistration {
        oyentes += aviso
        principal.post { if (aviso in oyentes) aviso() }
        return ListenerRegistration { oyentes -= aviso }
    }

    internal fun escrito(): Task<Void> {
        oyentes.toList().forEach { aviso -> principal.post { if (aviso in oyentes) aviso() } }
        return Tasks.forResult(null)
    }

    internal fun <T> leer(lectura: () -> T): Task<T> =
        if (enLinea) Tasks.forResult(lectura())
        else Tasks.forException(FirebaseFirestoreException("Failed to get documents from server. (client is offline)", FirebaseFirestoreException.Code.UNAVAILABLE))

    companion object {
        private var instancia: FirebaseFirestore? = null

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instancia ?: FirebaseFirestore().also { instancia = it }
    }
}

open class Query internal constructor(
    internal val db: FirebaseFirestore,
    internal val ruta: String,
    private val filtros: List<(Map<String, Any?>) -> Boolean>
) {
    fun whereEqualTo(field: String, value: Any?): Query =
        Query(db, ruta, filtros + { datos: Map<String, Any?> -> datos[field] == Mapeo.guardar(value) })

    fun whereArrayContains(field: String, value: Any): Query =
        Query(db, ruta, filtros + { datos: Map<String, Any?> -> (datos[field] as? List<*>)?.contains(Mapeo.guardar(value)) == true })

    /**
     * Documents come back in the insertion order of this LinkedHashMap. The real client orders
     * query results by document id when no orderBy is given.
     */
    private fun resultado() = QuerySnapshot(db.documentos(ruta).filterValues { datos -> filtros.all { it(datos) } }
        .map { (id, datos) -> DocumentSnapshot(DocumentReference(db, ruta, id), datos) })

    fun get(): Task<QuerySnapshot> = db.leer(::resultado)

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>) = db.escuchar { listener.onEvent(resultado(), null) }
}

class CollectionReference internal constructor(db: FirebaseFirestore, path: String) : Query(db, path, emptyList()) {
    /**
     * These ids use only the hex digits of a UUID, 20 of them. Real automatic ids are 20
     * characters drawn from upper and lower case letters and digits.
     */
    fun document(): DocumentReference = document(UUID.randomUUID().toString().replace("-", "").take(20))

    fun document(documentPath: String) = DocumentReference(db, ruta, documentPath)

    fun add(data: Any): Task<DocumentReference> {
        val referencia = document()
        return referencia.set(data).continueWith { referencia }
    }
}

class DocumentReference internal constructor(private val db: FirebaseFirestore, private val ruta: String, val id: String) {
    fun get(): Task<DocumentSnapshot> = db.leer { DocumentSnapshot(this, db.documentos(ruta)[id]) }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>) =
        db.escuchar { listener.onEvent(DocumentSnapshot(this, db.documentos(ruta)[id]), null) }

    /**
     * Writes ignore enLinea and their tasks succeed at once. The real client applies an offline
     * write locally but completes its task only after the backend acknowledges it.
     */
    fun set(data: Any): Task<Void> {
        @Suppress("UNCHECKED_CAST")
        db.documentos(ruta)[id] = Mapeo.guardar(data) as Map<String, Any?>
        return db.escrito()
    }

    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> =
        update(mapOf(field to value) + moreFieldsAndValues.toList().chunked(2).associate { it[0] as String to it[1] })

    fun update(data: Map<String, Any?>): Task<Void> {
        val actual = db.documentos(ruta)[id]
            ?: return Tasks.forException(FirebaseFirestoreException("No document to update: $ruta/$id", FirebaseFirestoreException.Code.NOT_FOUND))
        db.documentos(ruta)[id] = actual + data.mapValues { (campo, valor) ->
            if (valor is FieldValue) valor.aplicar(actual[campo]) else Mapeo.guardar(valor)
        }
        return db.escrito()
    }

    fun delete(): Task<Void> {
        db.documentos(ruta).remove(id)
        return db.escrito()
    }
}

class DocumentSnapshot internal constructor(val reference: DocumentReference, val data: Map<String, Any?>?) {
    val id: String get() = reference.id

    fun exists() = data != null

    fun getString(field: String) = data?.get(field) as String?

    fun <T> toObject(valueType: Class<T>): T? = data?.let { valueType.cast(Mapeo.leer(it, valueType)) }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) {
    val isEmpty: Boolean get() = documents.isEmpty()

    fun <T> toObjects(clazz: Class<T>): List<T> = documents.mapNotNull { it.toObject(clazz) }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

abstract class FieldValue internal constructor() {
    internal abstract fun aplicar(actual: Any?): Any?

    companion object {
        @JvmStatic
        fun arrayUnion(vararg elements: Any?): FieldValue = object : FieldValue() {
            override fun aplicar(actual: Any?) = (actual as? List<*>).orEmpty().let { lista -> lista + elements.map(Mapeo::guardar).filter { it !in lista } }
        }

        @JvmStatic
        fun arrayRemove(vararg elements: Any?): FieldValue = object : FieldValue() {
            override fun aplicar(actual: Any?) = (actual as? List<*>).orEmpty() - elements.map(Mapeo::guardar).toSet()
        }

        @JvmStatic
        fun increment(l: Long): FieldValue = object : FieldValue() {
            // The result is always a Long, so a fractional stored value is truncated. The real
            // increment keeps a double field as a double.
            override fun aplicar(actual: Any?) = ((actual as? Number)?.toLong() ?: 0L) + l
        }
    }
}

class FirebaseFirestoreException(message: String, val code: Code) : Exception(message) {
    /**
     * Only two codes exist here. The real enum has many more, such as PERMISSION_DENIED and
     * ABORTED.
     */
    enum class Code { NOT_FOUND, UNAVAILABLE }
}

/** Field-by-field mapping between objects and stored maps, as the real client's class mapper does. */
internal object Mapeo {
    fun guardar(valor: Any?): Any? = when (valor) {
        null, is String, is Boolean, is Date, is Double, is Long -> valor
        is Number -> if (valor is Float) valor.toDouble() else valor.toLong()
        is Map<*, *> -> valor.entries.associate { it.key.toString() to guardar(it.value) }
        is Collection<*> -> valor.map(::guardar)
        is Array<*> -> valor.map(::guardar)
        is Enum<*> -> valor.name
        else -> campos(valor.javaClass).associate { it.name to guardar(it.get(valor)) }
    }

    fun leer(valor: Any?, tipo: Type): Any? {
        val t = if (tipo is WildcardType) tipo.upperBounds[0] else tipo
        val clase = (if (t is ParameterizedType) t.rawType else t) as Class<*>
        return when {
            valor == null -> null
            clase == Int::class.javaPrimitiveType || clase == Int::class.javaObjectType -> (valor as Number).toInt()
            clase == Long::class.javaPrimitiveType || clase == Long::class.javaObjectType -> (valor as Number).toLong()
            clase == Double::class.javaPrimitiveType || clase == Double::class.javaObjectType -> (valor as Number).toDouble()
            List::class.java.isAssignableFrom(clase) ->
                (valor as List<*>).map { leer(it, (t as? ParameterizedType)?.actualTypeArguments?.get(0) ?: Any::class.java) }
            valor is Map<*, *> && !Map::class.java.isAssignableFrom(clase) -> clase.getDeclaredConstructor().newInstance().also { objeto ->
                campos(clase).filter { valor.containsKey(it.name) }.forEach { it.set(objeto, leer(valor[it.name], it.genericType)) }
            }
            else -> valor
        }
    }

    private fun campos(clase: Class<*>) =
        clase.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }.onEach { it.isAccessible = true }
}
