package a1

import android.database.Cursor
import java.util.TreeMap

/**
 * Stand-in for Room's minified TableInfo: a table's columns, foreign keys and indices as the
 * schema check compares them. Indices that could not be read (null) are not compared.
 */
class c(val columns: Map<String, a_2>, val foreignKeys: Set<b_2>, val indices: Set<d_2>?) {

    override fun equals(other: Any?) = other is c && columns == other.columns && foreignKeys == other.foreignKeys &&
        (indices == null || other.indices == null || indices == other.indices)

    override fun hashCode() = 31 * columns.hashCode() + foreignKeys.hashCode()

    override fun toString() = "TableInfo{columns=$columns, foreignKeys=$foreignKeys, indices=$indices}"

    /** A column; its default value and where it was read from are not compared. */
    data class a_2(val name: String, val type: String, val notNull: Boolean, val primaryKeyPosition: Int) {
        constructor(name: String, type: String, notNull: Boolean, primaryKeyPosition: Int, defaultValue: String?, createdFrom: Int) :
            this(name, type, notNull, primaryKeyPosition)
    }

    data class b_2(val referenceTable: String, val onDelete: String, val onUpdate: String,
                   val columnNames: List<String>, val referenceColumnNames: List<String>)

    /** One row of PRAGMA foreign_key_list: key id, sequence, from column, to column. */
    class c_2(@JvmField val d: Int, @JvmField val e: Int, @JvmField val f: String, @JvmField val g: String)

    data class d_2(val name: String, val unique: Boolean, val columns: List<String>)

    companion object {
        @JvmStatic
        fun a(cursor: Cursor): ArrayList<c_2> {
            val id = cursor.getColumnIndex("id")
            val seq = cursor.getColumnIndex("seq")
            val from = cursor.getColumnIndex("from")
            val to = cursor.getColumnIndex("to")
            return (0 until cursor.count).mapTo(ArrayList()) {
                cursor.moveToPosition(it)
                c_2(cursor.getInt(id), cursor.getInt(seq), cursor.getString(from), cursor.getString(to))
            }
        }

        /** One index's columns in order, or null when PRAGMA index_xinfo can't give them. */
        @JvmStatic
        fun b(db: d1.a_2, name: String, unique: Boolean): d_2? = db.n("PRAGMA index_xinfo(`$name`)").use { cursor ->
            val seqno = cursor.getColumnIndex("seqno")
            val cid = cursor.getColumnIndex("cid")
            val column = cursor.getColumnIndex("name")
            if (seqno == -1 || cid == -1 || column == -1) return null
            val columns = TreeMap<Int, String>()
            while (cursor.moveToNext()) {
                // cid -1 is the rowid, not a column of the index
                if (cursor.getInt(cid) >= 0) columns[cursor.getInt(seqno)] = cursor.getString(column)
            }
            d_2(name, unique, ArrayList(columns.values))
        }
    }
}
