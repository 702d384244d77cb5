package fenvetia.igstalk.mystalker.datasource

import io.reactivex.functions.Consumer

class RandomUserErrorConsumer(private val function: (error: String) -> Unit) : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        // Errors without a localized message are reported by their class name.
        e?.let { function(it.localizedMessage ?: it.toString()) }
    }
}
