package app.sdk

/** Random ids for homes and rooms made on the phone (local mode). */
object IdGenerator {
    private const val CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"

    fun generate(length: Int): String = (1..length).map { CHARS.random() }.joinToString("")
}
