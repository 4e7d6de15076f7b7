package com.evtetec.view

sealed class CommonBucketing : BucketingStrategy {
    class UsingCenters(centers: List<Int>) : CommonBucketing() {
        /**
         * Sorted copy, so the order of the centers passed in does not matter. Duplicates are kept.
         */
        private val bucketCenters = centers.sorted()

        init {
            // An empty list fails here, and every center must be positive.
            require(bucketCenters.isNotEmpty())
            require(bucketCenters.first() > 0)
        }

        private val minBucketValue: Int = bucketCenters.first()
        private val maxBucketValue: Int = bucketCenters.last()
        /**
         * With an even count the upper of the two middle centers is used, e.g. 4 centers give
         * index 2.
         */
        private val centerIndex: Int = bucketCenters.size / 2
        private val centerBucketValue: Int = bucketCenters[centerIndex]

        override fun invoke(size: Int): Int {
            // Zero is rejected too, with IllegalStateException.
            check(size > 0) { "Cannot bucket negative value: $size" }
            return when {
                // Early out since ranges are inclusive below
                size >= maxBucketValue -> maxBucketValue
                // Early out since ranges are inclusive above
                size <= minBucketValue -> minBucketValue
                // Since larger numbers have higher variance, the more granular buckets are below
                // the center index.
                size < centerBucketValue -> computeBucketSmallerThanCenter(size)
                // When the size it >= the center size, we know we should only check the larger
                // buckets. Buckets smaller than the center can be skipped since they are less
                // granular.
                else -> computeBucketLargerThanCenter(size)
            }
        }

        private fun computeBucketLargerThanCenter(size: Int): Int {
            // Starts just above the center. invoke already handled size >= the largest center, so
            // a larger center always exists here.
            val lowerBucketIndex = centerIndex + 1 until bucketCenters.size
            // Check the buckets 1 at a time until we find the bucket where the size is between it
            // and the previous bucket.
            for (i in lowerBucketIndex) {
                if (bucketCenters[i] > size) {
                    val lower = bucketCenters[i - 1]
                    val upper = bucketCenters[i]
                    // If the distance between the current bucket and the lower bucket is >=
                    // to the distance between the current size, return the lower bucket since it
                    // is closer.
                    return when {
                        // Ties go to the lower center. With centers 80 and 160, size 120 returns
                        // 80, and size 100 returns 80 too.
                        upper - size >= size - lower -> lower
                        else -> upper
                    }
                }
            }
            // If no bucket is larger than the size, we must throw since an invalid bucket has
            // been requested.
            throw NoSuchElementException("Collection contains no element matching the predicate.")
        }

        private fun computeBucketSmallerThanCenter(size: Int): Int {
            // Starts just below the center. invoke already handled size <= the smallest center, so
            // a smaller center always exists here.
            val lowerToUpperBucketRange = centerIndex - 1 downTo 0
            // Check the buckets 1 at a time until we find the bucket where the size is between it
            // and the next bucket.
            for (i in lowerToUpperBucketRange) {
                // Example with centers [10, 20, 40, 80, 160]: size 30 scans down from index 1,
                // finds 20, and returns 20 because 40 - 30 >= 30 - 20.
                if (bucketCenters[i] < size) {
                    val lower = bucketCenters[i]
                    val upper = bucketCenters[i + 1]
                    // If the distance between the current bucket and the lower bucket is >=
                    // to the distance between the current size, return the lower bucket since it
                    // is closer.
                    return when {
                        upper - size >= size - lower -> lower
                        else -> upper
                    }
                }
            }
            // If no bucket is smaller than the size, we must throw since an invalid bucket has
            // been requested.
            throw NoSuchElementException("Collection contains no element matching the predicate.")
        }
    }
}
