package fenvetia.igstalk.mystalker.ui.home

import com.revenuecat.purchases.PurchasesError

class HomeFragmentErrorIgnorer private constructor(): (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {

    }

    companion object {
        val  instance = HomeFragmentErrorIgnorer()
    }
}
